package unnamed;

import vn.com.cyretro.meticket.controller.invoice.RemoveInvoiceFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;

/**
 * Confirmation of RemoveInvoiceFragment: "yes" sends the removal, "no" keeps the screen open.
 */
public class RemoveInvoiceConfirmListener implements DialogYesNoV2.DialogListener {
    public final RemoveInvoiceFragment fragment;

    public RemoveInvoiceConfirmListener(RemoveInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickPositive() {
        // The removal starts only from here; the negative button leaves the form as it was filled.
        fragment.callServiceRemoveInvoice();
    }

    @Override
    public void clickNegative() {
    }
}
