/*
 * Handles the reply to an invoice send request for the send fragment. A non-null successful result
 * logs a Firebase key event and switches the progress dialog to its done status. A failed or null
 * result, an exception, or a transport error dismisses the dialog.
 */
package unnamed;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceSendResponseHandler extends MeInvoiceService.OnResponse {
	public final InvoiceSendFragment fragment;

	public InvoiceSendResponseHandler(InvoiceSendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public <T> void onResponse(T data) {
		try {
			// A result of another type makes this cast throw, and the catch below then dismisses
			// the dialog.
			ResultEntityBase result = (ResultEntityBase) data;
			if (result != null && result.isSuccess()) {
				FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Send_Email_Success");
				fragment.progressDialog.showDoneStatus();
			} else {
				fragment.progressDialog.dismiss();
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
			// The dialog is null-checked here because the try block may have thrown while it was
			// null.
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}
		}

	}

	@Override
	public void onError(Throwable error) {
		try {
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
