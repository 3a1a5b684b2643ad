package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;
import vn.com.cyretro.meticket.entity.UserConfigEntity;

/**
 * "Yes" of the "the ticket was never sent; send the deletion notice anyway?" question: opens the
 * send screen with the e-mail config, then closes the dialog.
 */
public class SendDeletedIfNotSendConfirmListener implements DialogInterface.OnClickListener {
    public final TicketsIssuedFragment fragment;
    /**
     * The e-mail config as it was when the dialog was built.
     */
    public final UserConfigEntity entity;

    public SendDeletedIfNotSendConfirmListener(TicketsIssuedFragment fragment, UserConfigEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The send screen opens first, then the dialog closes.
        fragment.showDialogSendInvoice(entity);
        dialog.cancel();
    }
}
