/*
 * Dialog button listener that asks the invoice detail fragment to fetch its config again, then
 * cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

public class ConfirmSendAgainListener implements DialogInterface.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public ConfirmSendAgainListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.callServiceGetConfig();
        // The dialog is cancelled after the request starts.
        dialogInterface.cancel();
    }
}
