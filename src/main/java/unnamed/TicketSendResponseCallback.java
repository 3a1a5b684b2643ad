/*
 * Closes the progress dialog after a ticket is sent. A successful result switches the dialog to
 * its done status. A null or unsuccessful result, any exception, or a service error dismisses it.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketSendFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Response callback gửi vé
 */
public class TicketSendResponseCallback extends MeInvoiceService.OnResponse {
	public final TicketSendFragment fragment;

	public TicketSendResponseCallback(TicketSendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public <T> void onResponse(T response) {
		try {
			// A response of another type throws ClassCastException here, which goes to the catch
			// below.
			ResultEntityBase result = (ResultEntityBase) response;
			// If the result is null or isSuccess is false, the dialog is simply dismissed.
			if (result != null && result.isSuccess()) {
				fragment.progressDialog.showDoneStatus();
			} else {
				fragment.progressDialog.dismiss();
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
			// The null check matters because a null progressDialog may itself be what sent control
			// here.
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(Throwable ex) {
		try {
			// The error itself is not reported; only the dialog is closed.
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

}
