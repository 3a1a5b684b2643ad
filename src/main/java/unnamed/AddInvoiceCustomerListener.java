/*
 * Hands a customer picked in the customer list back to the add-invoice screen, where the fragment
 * held here binds it into the invoice being created.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.entity.CustomerEntity;

public class AddInvoiceCustomerListener implements CustomerFragment.ChooseCustomerListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceCustomerListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoose(CustomerEntity customer) {
        fragment.bindCustomer(customer);
    }
}
