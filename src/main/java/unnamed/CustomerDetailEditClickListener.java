package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;

/**
 * Edit icon of the customer detail screen: opens the customer in the edit form.
 */
public class CustomerDetailEditClickListener implements View.OnClickListener {
    public final CustomerDetailFragment fragment;

    public CustomerDetailEditClickListener(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The icon is disabled before the edit screen opens, as with the back icon.
        MISACommon.disableView(view);
        fragment.editCustomer();
    }
}
