/*
 * Dialog button listener for the invoice detail screen that only dismisses the dialog; cancel()
 * also fires any cancel listener set on that dialog. The fragment is only stored.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

public class CancelSendDeletedListener implements DialogInterface.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public CancelSendDeletedListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
