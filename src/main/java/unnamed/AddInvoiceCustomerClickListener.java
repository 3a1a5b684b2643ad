/*
 * Forwards a tap on the custom edit text to the add-invoice fragment's customer selection, keeping
 * no state other than the fragment.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomEditText;

public class AddInvoiceCustomerClickListener implements CustomEditText.ClickListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceCustomerClickListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.chooseCustomer();
    }
}
