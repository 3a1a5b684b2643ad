package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;

/**
 * "No" of the "send the deletion notice again?" question: only closes the dialog.
 */
public class SendDeletedCancelListener implements DialogInterface.OnClickListener {
    public final TicketsIssuedFragment fragment;

    public SendDeletedCancelListener(TicketsIssuedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog only cancels. No notice is sent, and the fragment is not touched.
        dialog.cancel();
    }
}
