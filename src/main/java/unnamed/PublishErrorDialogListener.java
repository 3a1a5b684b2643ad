/*
 * Button handler for the publish error dialog: it has the invoice selection fragment run
 * callServiceGetSignConfigFromDB, then closes the dialog with cancel().
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;

public class PublishErrorDialogListener implements DialogInterface.OnClickListener {
    public final InvoiceSelectFragment fragment;

    public PublishErrorDialogListener(InvoiceSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        fragment.callServiceGetSignConfigFromDB();
        dialog.cancel();
    }
}
