package unnamed;

import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.RequestDelete;

/**
 * Yes/No confirmation for deleting a customer from the list; only the positive button sends the
 * delete request.
 */
public class ConfirmDeleteListener implements DialogYesNo.DialogListener {
    public final CustomerFragment fragment;
    public final RequestDelete request;
    public final CustomerEntity customerEntity;

    public ConfirmDeleteListener(CustomerFragment fragment, RequestDelete request, CustomerEntity customerEntity) {
        this.fragment = fragment;
        this.request = request;
        this.customerEntity = customerEntity;
    }

    @Override
    public void clickPositive() {
        // Both the request and the customer given at construction go to the fragment; the negative
        // button sends nothing.
        fragment.callServiceDelete(request, customerEntity);
    }

    @Override
    public void clickNegative() {
        // do nothing
    }
}
