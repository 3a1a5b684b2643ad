package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;

/**
 * "No" of the "the ticket was never sent; send the deletion notice anyway?" question: only closes
 * the dialog.
 */
public class SendDeletedIfNotSendCancelListener implements DialogInterface.OnClickListener {
    public final TicketsIssuedFragment fragment;

    public SendDeletedIfNotSendCancelListener(TicketsIssuedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog only cancels. No deletion notice is sent.
        dialog.cancel();
    }
}
