/*
 * Callback for the survey-submitted check started from MainActivity. Its only effect is a debug
 * log of the returned data on success, or of the error, so the answer changes nothing on screen.
 */
package unnamed;

import android.util.Log;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of asking whether the user already answered a survey (Common/GetSurveySubmit); the answer
 * is only logged.
 */
public class SurveySubmitResponseHandler extends MeInvoiceService.OnResponse {
    public final MainActivity activity;

    public SurveySubmitResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T data) {
        try {
            ResultEntityBase result = (ResultEntityBase) data;
            if (result != null && result.isSuccess()) {
                // Only the data of a successful reply is logged; an unsuccessful reply leaves no
                // trace.
                Log.d("GetSurveySubmit", "data: " + result.getData());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable is logged through its toString; the activity is not touched.
        Log.d("GetSurveySubmit", "onError: " + throwable);
    }
}
