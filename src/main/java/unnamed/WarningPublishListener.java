package unnamed;

import java.util.ArrayList;

import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.customview.dialog.WarningPublishBottomDialog;

/**
 * Confirming the warning dialog publishes the same list object given to the constructor.
 */
public class WarningPublishListener implements WarningPublishBottomDialog.ICallback {

	// Fields

	/** The fragment. */
	public final InvoicePublicFragment fragment;

	/** The invoices. */
	public final ArrayList invoices;

	// Constructor

	public WarningPublishListener(final InvoicePublicFragment invoicePublicFragment,
			final ArrayList invoices) {
		fragment = invoicePublicFragment;
		this.invoices = invoices;
	}

	@Override
	public void onDone() {
		// remote e-sign: the device approval / PIN come before signing, as without the warning
		if (fragment.dataSignConfigResult.getSignLocation() == 2) fragment.onProcessPublishInvoice(invoices);
		else fragment.publishInvoice(invoices);
	}

}
