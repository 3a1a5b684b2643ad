package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;

/**
 * Back icon of the add/edit customer screen; hides the keyboard first. A new customer opened
 * outside the list owns its activity, so finishing it closes the screen; otherwise the fragment is
 * popped from the back stack.
 */
public class AddEditCustomerBackClickListener implements View.OnClickListener {
    public final AddEditCustomerFragment fragment;

    public AddEditCustomerBackClickListener(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Disabled so that a quick second tap does not finish or pop twice.
            MISACommon.disableView(view);
            ContextCommon.hideKeyBoard(fragment.getActivity());
            if (!fragment.isEdit && !fragment.isFromList) {
                fragment.getActivity().finish();
            } else {
                fragment.getFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            // A missing activity or fragment manager ends here instead of throwing from the click.
            MISACommon.handleException(e);
        }
    }
}
