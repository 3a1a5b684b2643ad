/*
 * Callback for sending the survey answers from MainActivity. It reports nothing to the user: a
 * successful reply is passed over, and an unsuccessful reply or a transport error is only written
 * to the debug log.
 */
package unnamed;

import android.util.Log;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of sending the satisfaction survey answers (Common/SubmitSurvey); nothing is shown to the
 * user, a failure is only logged.
 */
public class SurveyUpdateResponseHandler extends MeInvoiceService.OnResponse {
    public final MainActivity activity;

    public SurveyUpdateResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T data) {
        try {
            ResultEntityBase result = (ResultEntityBase) data;
            if (result == null || !result.isSuccess()) {
                // A null reply logs null as the error, so both cases share one log line.
                Log.d("SubmitSurvey", "not saved: " + (result != null ? result.getError() : null));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Transport failures are logged the same way as rejected replies, under the same tag.
        Log.d("SubmitSurvey", "onError: " + throwable);
    }
}
