/*
 * Runs the invoice delete service call when the dialog is confirmed, then cancels the dialog. The
 * which argument is ignored, so any button wired to this listener deletes.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

/**
 * Sự kiện xác nhận xóa hóa đơn
 */
public class InvoiceDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public InvoiceDeleteConfirmListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.callServiceDeleteInvoice();
        dialog.cancel();
    }
}
