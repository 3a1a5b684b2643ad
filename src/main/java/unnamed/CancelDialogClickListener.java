/*
 * Cancels whichever dialog this listener is attached to; the pressed button, given in which, does
 * not change the outcome.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public CancelDialogClickListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
