/*
 * Dialog button handler that opens the fragment's send-invoice dialog for the captured user config
 * entity and then cancels the current dialog. The pressed button is not checked, so every button
 * wired to this listener acts the same.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;
import vn.com.cyretro.meticket.entity.UserConfigEntity;

public class UserConfigSendInvoiceDialogListener implements DialogInterface.OnClickListener {
    public final TicketsIssuedFragment fragment;
    public final UserConfigEntity entity;

    public UserConfigSendInvoiceDialogListener(TicketsIssuedFragment fragment, UserConfigEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.showDialogSendInvoice(this.entity);
        // Cancelled after the new dialog is requested, so the user is not left on the old dialog.
        dialog.cancel();
    }
}
