/*
 * Dialog button listener that cancels the dialog whose button was pressed and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public final InvoiceDetailFragment fragment;

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelDeleteListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }
}
