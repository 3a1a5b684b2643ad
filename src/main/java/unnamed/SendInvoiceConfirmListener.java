package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.SendInvoiceFragment;
import vn.com.cyretro.meticket.entity.SendMultiInvoiceBodyEntity;

public class SendInvoiceConfirmListener implements DialogInterface.OnClickListener {

	// Fields

	/** The fragment. */
	public final SendInvoiceFragment fragment;

	/** The invoices. */
	public final ArrayList invoices;

	// Constructor

	/**
	 * Instantiates a new send invoice confirm listener.
	 *
	 * @param sendInvoiceFragment the send invoice fragment
	 * @param listInvoiceSelected the list invoice selected
	 */
	public SendInvoiceConfirmListener(final SendInvoiceFragment sendInvoiceFragment,
			final ArrayList listInvoiceSelected) {
		fragment = sendInvoiceFragment;
		invoices = listInvoiceSelected;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The whole selected list is serialized once and sent as one multi-email request. Which
		// button was pressed is ignored.
		final SendMultiInvoiceBodyEntity invoice = new SendMultiInvoiceBodyEntity(MISACommon.convertObjectToJson(invoices));
		fragment.callServiceSendMultiEmail(invoice);
		// The dialog closes after the send has been started.
		dialog.cancel();
	}

}
