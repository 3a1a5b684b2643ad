package unnamed;

import android.util.Log;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.notification.NotificationFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of marking a notification read on the server. The row was already shown as read when it
 * was tapped, so a failure is only logged.
 */
public class NotificationReadStatusResponseHandler extends MeInvoiceService.OnResponse {
    public final NotificationFragment fragment;

    public NotificationReadStatusResponseHandler(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            // A null response is logged like a failure. Either way the row stays read and nothing
            // is retried.
            if (result == null || !result.isSuccess()) {
                Log.d(fragment.getTAG(), "UpdateNotificationReadStatus failed");
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        // A network error is only logged at debug level. The local read flag is not reverted.
        Log.d(fragment.getTAG(), "UpdateNotificationReadStatus onError: " + error);
    }
}
