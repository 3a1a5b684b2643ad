/*
 * Handles the server reply to a ticket lookup started from the QR scan screen, first dismissing
 * the fragment's progress dialog. A successful reply with data opens the ticket detail dialog and
 * logs a success event. An empty success or a failure shows a toast and logs a failure event.
 * Every path except the detail-dialog one, including errors and caught exceptions, restarts QR
 * scanning.
 */
package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.qrcode.QrCodeFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * lớp bắt sự kiện khi quét vé qua mã QR
 *
 */
public class DetailTicketCallback extends MeInvoiceService.OnResponse {
    /** Fragment màn hình quét QR code **/
    public final QrCodeFragment fragment;
    /**
     * Khởi tạo lớp khởi tạo
     *
     */
    public DetailTicketCallback(QrCodeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sự kiện khi nhận kết quả tra cứu vé
     *
     */
    @Override
    public <T> void onResponse(T response) {
        try {
            fragment.progressDialog.dismiss();
            // A response of another type throws ClassCastException, which the catch logs before
            // scanning restarts.
            ResultEntityBase result = (ResultEntityBase) response;
            if (result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                // The data string is parsed from JSON into a TicketChecked before the dialog is
                // shown.
                fragment.showDialogDetailTicket(MISACommon.convertJsonToObject(result.getData(), TicketChecked.class));
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Action_Scan_Qr_Success");
                // Returning here skips initScanQRCode below, so scanning is not restarted while
                // the detail dialog is shown.
                return;
            } else {
                // Success with null or empty data means the ticket was found to have no details; a
                // failed result gets the generic error text instead.
                if (result.isSuccess()) {
                    ContextCommon.showToast(fragment.getContext(), fragment.getString(R.string.ticket_not_detail));
                } else {
                    ContextCommon.showToast(fragment.getContext(), fragment.getString(R.string.error));
                }
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Action_Scan_Qr_Fail");
            }
        }catch (Exception e) {
            MISACommon.handleException(e);
        }
        fragment.initScanQRCode();
    }

    /**
     * sự kiện khi lỗi
     *
     */
    @Override
    public void onError(Throwable error) {
        // On a transport error no message is shown; the dialog closes and scanning restarts
        // directly.
        fragment.progressDialog.dismiss();
        fragment.initScanQRCode();
    }
}
