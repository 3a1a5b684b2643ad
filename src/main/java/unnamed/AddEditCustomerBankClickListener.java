/*
 * Forwards a click on any view this is attached to into the customer form fragment's bank chooser,
 * ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;

public class AddEditCustomerBankClickListener implements View.OnClickListener {
    public final AddEditCustomerFragment fragment;

    public AddEditCustomerBankClickListener(final AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.chooseBank();
    }
}
