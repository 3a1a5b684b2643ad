/*
 * Confirmation dialog handler for removing an invoice: it checks the remove permission, starts
 * removal only when the check passes, and closes the dialog either way.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

public class InvoiceDetailConfirmRemoveListener implements DialogInterface.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public InvoiceDetailConfirmRemoveListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (PermissionUtil.isRemoveInvoice(fragment.getContext(), true)) {
            fragment.goToRemoveInvoice();
        }
        // Runs after the permission branch, so the dialog closes whether or not removal started.
        dialog.cancel();
    }
}
