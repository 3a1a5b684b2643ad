/*
 * Dialog button handler that opens the fragment's send-invoice dialog with the given user
 * configuration and then cancels the clicked dialog. It does not check which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.entity.UserConfigEntity;

public class ConfirmSendDeletedIfNotSentListener implements DialogInterface.OnClickListener {
    public final InvoiceDetailFragment fragment;
    public final UserConfigEntity userConfig;

    public ConfirmSendDeletedIfNotSentListener(InvoiceDetailFragment fragment, UserConfigEntity userConfig) {
        this.fragment = fragment;
        this.userConfig = userConfig;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.showDialogSendInvoice(userConfig);
        dialog.cancel();
    }
}
