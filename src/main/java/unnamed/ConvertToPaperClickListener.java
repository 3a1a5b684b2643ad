/*
 * Runs the convert-to-paper action for the selected invoices. It logs an analytics event and
 * checks that the user may publish invoices. It then calls checkNotPermissionInvoice and, only if
 * validateData(false) passes, starts ConvertInvoiceActivity with fragment.listSelected under the
 * key "LIST_INVOICE".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.invoice.ConvertInvoiceActivity;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;

/**
 * Click button chuyển đổi hóa đơn
 */
public class ConvertToPaperClickListener implements View.OnClickListener {
	public final InvoiceSelectFragment fragment;

	public ConvertToPaperClickListener(InvoiceSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "List_Invoice_ConvertToPaper");
			// If this check fails, nothing else happens and no activity starts.
			if (PermissionUtil.isPublishInvoice(fragment.getContext(), true)) {
				fragment.checkNotPermissionInvoice();
				if (fragment.validateData(false)) {
					Intent intent = new Intent(fragment.getActivity(), ConvertInvoiceActivity.class);
					// The receiving activity gets the selection as it is when the button is
					// clicked.
					intent.putExtra("LIST_INVOICE", fragment.listSelected);
					fragment.startActivity(intent);
				}
			}
		} catch (Exception e) {
			// Any exception from logging, the checks or startActivity ends up here, so a failure
			// never reaches the click dispatcher.
			MISACommon.handleException(e);
		}

	}
}
