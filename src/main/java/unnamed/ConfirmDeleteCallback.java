package unnamed;

import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.entity.RequestDelete;

/**
 * Yes/No confirmation for deleting the customer shown in the detail screen; only the positive
 * button sends the delete request.
 */
public class ConfirmDeleteCallback implements DialogYesNo.DialogListener {
    public final CustomerDetailFragment fragment;
    public final RequestDelete requestDelete;

    public ConfirmDeleteCallback(CustomerDetailFragment fragment, RequestDelete requestDelete) {
        this.fragment = fragment;
        this.requestDelete = requestDelete;
    }

    @Override
    public void clickPositive() {
        // The request given at construction is sent as is; the negative button sends nothing.
        fragment.callServiceDelete(requestDelete);
    }

    @Override
    public void clickNegative() {
        // do nothing
    }
}
