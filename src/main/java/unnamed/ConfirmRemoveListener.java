package unnamed;

import vn.com.cyretro.meticket.controller.invoice.RemoveTicketFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;

/**
 * Confirmation of RemoveTicketFragment: "yes" sends the removal, "no" keeps the screen open.
 */
public class ConfirmRemoveListener implements DialogYesNoV2.DialogListener {
    public final RemoveTicketFragment fragment;

    public ConfirmRemoveListener(RemoveTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickPositive() {
        // The removal is sent only from here; clickNegative leaves the form as filled in.
        fragment.callServiceRemoveInvoice();
    }

    @Override
    public void clickNegative() {
    }
}
