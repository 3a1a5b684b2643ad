/*
 * Handles the reply to a check-ticket request started from QrCodeFragment. Both callbacks first
 * dismiss the fragment's progress dialog when one exists. The reply is read as a ResultEntityBase,
 * and its success flag alone decides the path. Success rebinds the open scan dialog to its checked
 * state. A rejected result or a transport error shows the generic error toast. Each outcome logs a
 * success or fail key event to Firebase Analytics.
 */
package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.qrcode.QrCodeFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of marking the scanned ticket as checked. On success the open ticket dialog switches to
 * its checked look; otherwise an error toast is shown and the dialog stays as it was.
 */
public class CheckedTicketCallback extends MeInvoiceService.OnResponse {
    public final QrCodeFragment fragment;

    public CheckedTicketCallback(QrCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            // A null response throws at the isSuccess call below; the catch then hands it to
            // handleException, and no toast is shown.
            ResultEntityBase result = (ResultEntityBase) response;
            if (result.isSuccess()) {
                if (fragment.dialogScanQRCode != null) {
                    fragment.dialogScanQRCode.reBindChecked();
                }
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Action_Check_Ticket_Success");
            } else {
                ContextCommon.showToast(fragment.getContext(), fragment.getString(R.string.error));
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Action_Check_Ticket_Fail");
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            // A transport failure gets the same toast and fail event as a rejected result.
            ContextCommon.showToast(fragment.getContext(), fragment.getString(R.string.error));
            FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Action_Check_Ticket_Fail");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
