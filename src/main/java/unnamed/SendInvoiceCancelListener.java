package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.SendInvoiceFragment;

/**
 * Cancel on the "some invoices were already sent" question: nothing is sent.
 */
public class SendInvoiceCancelListener implements DialogInterface.OnClickListener {
    public final SendInvoiceFragment fragment;

    public SendInvoiceCancelListener(SendInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing is sent; the dialog only cancels.
        dialog.cancel();
    }
}
