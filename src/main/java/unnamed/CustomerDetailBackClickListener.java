package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;

/**
 * Back icon of the customer detail screen: the detail is always stacked over another screen, so
 * it is popped from the back stack.
 */
public class CustomerDetailBackClickListener implements View.OnClickListener {
    public final CustomerDetailFragment fragment;

    public CustomerDetailBackClickListener(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // The keyboard is hidden before the pop so it does not stay open over the screen
            // below.
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // When the detail came from the customer list, this is the entry it was added with.
            fragment.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
