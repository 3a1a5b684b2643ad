/*
 * Dialog button handler that cancels the dialog. Unlike dismiss, cancel also runs the dialog's
 * OnCancelListener if one is set.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

/**
 * Hủy dialog
 */
public class InvoiceDetailUpdateCreatedCancelListener implements DialogInterface.OnClickListener {
	public final InvoiceDetailFragment fragment;

	public InvoiceDetailUpdateCreatedCancelListener(InvoiceDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
