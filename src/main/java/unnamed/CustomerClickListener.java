/*
 * Click handler on the invoice detail screen that logs an analytics event and opens the detail
 * view of the invoice's customer.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

public class CustomerClickListener implements View.OnClickListener {
	public final InvoiceDetailFragment fragment;

	public CustomerClickListener(InvoiceDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			// The clicked view goes to disableView before any work is done. Any exception from
			// logging or navigation goes to the shared handler rather than out of onClick.
			MISACommon.disableView(v);
			FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(),
					"Invoice_Detail_View_Customer");
			fragment.viewCustomerDetailByInvoice();

		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
