/*
 * Callback handed to MeInvoiceService when several invoices are e-mailed at once. It works only
 * through the SendInvoiceFragment's progressDialog, which must be showing when the reply comes.
 * Success logs an analytics event and then shows the done state. An unsuccessful reply dismisses
 * the dialog and shows an error toast, while an exception or a transport error only dismisses it.
 */
package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.SendInvoiceFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of e-mailing several invoices: success shows the done state, whose listener refreshes
 * the list and closes the screen; a failure closes the progress dialog with an error toast.
 */
public class SendMultiEmailCallback extends MeInvoiceService.OnResponse {
    public final SendInvoiceFragment fragment;

    public SendMultiEmailCallback(SendInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess()) {
                // The Send_Email_Success event is logged only for a successful reply, and before
                // the done state is shown.
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Send_Email_Success");
                fragment.progressDialog.showDoneStatus();
            } else {
                fragment.progressDialog.dismiss();
                // The toast needs the hosting activity, so it runs after the dismiss and while the
                // fragment is still attached.
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // The null check keeps the catch from throwing again when the dialog was never
            // created; no toast is shown on this path.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable ex) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
