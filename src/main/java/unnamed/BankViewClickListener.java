/*
 * Adapts a custom view's click callback to the customer edit fragment, so each click opens bank
 * selection through the fragment's chooseBank method.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.customview.ViewAddEdittext;

public class BankViewClickListener implements ViewAddEdittext.ClickListener {
    public final AddEditCustomerFragment fragment;

    public BankViewClickListener(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.chooseBank();
    }
}
