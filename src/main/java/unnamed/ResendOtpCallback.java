package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of asking for a new OTP: a sent code restarts the resend countdown; a failure shows the
 * error and lets the user ask again at once.
 */
public class ResendOtpCallback extends MeInvoiceService.OnResponse {
    public final AuthTwoLayerActivity activity;

    public ResendOtpCallback(AuthTwoLayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // The response must be a ResultEntityBase. Any other type throws here and is only
            // reported.
            ResultEntityBase result = (ResultEntityBase) response;
            if (result.isSuccess()) {
                // A sent code restarts the countdown, which keeps the resend link hidden until it
                // ends.
                activity.countDownTimer.start();
            } else {
                // A false result is handled like a network error: the error toast shows and the
                // resend link returns.
                onError(null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            ContextCommon.showToast(activity, activity.getString(R.string.error));
            // The countdown was cancelled before the call; ending it shows the resend link again.
            activity.countDownTimer.onFinish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
