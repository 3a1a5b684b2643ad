/*
 * Dialog button handler that opens the send-invoice dialog for the stored user config and then
 * cancels the clicked dialog. It ignores which, so every button using it does the same.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.UserConfigEntity;

public class ConfirmSendDeletedListener  implements DialogInterface.OnClickListener {
    public final InvoiceDetailFragment fragment;
    public final UserConfigEntity config;

    public ConfirmSendDeletedListener(InvoiceDetailFragment fragment, UserConfigEntity config) {
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.showDialogSendInvoice(config);
        dialog.cancel();
    }
}
