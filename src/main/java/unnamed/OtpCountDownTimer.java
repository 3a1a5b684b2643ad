package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity;

/**
 * Countdown before the OTP can be sent again: while it runs the resend link is replaced by a
 * disabled text with the seconds left; when it ends the link comes back.
 */
public class OtpCountDownTimer extends CountDownTimer {
    public final AuthTwoLayerActivity activity;

    public OtpCountDownTimer(AuthTwoLayerActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // The swap is made again on every tick, so it holds even if the timer started while
            // the link was visible.
            activity.tvResendOTP.setVisibility(View.GONE);
            activity.tvResendOTPDisable.setVisibility(View.VISIBLE);
            // Seconds are truncated, so 59,500 ms shows 59. resend_otp_countdown must take one
            // integer argument.
            activity.tvResendOTPDisable.setText(String.format(activity.getString(R.string.resend_otp_countdown), millisUntilFinished / 1000));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onFinish() {
        try {
            // onFinish brings the link back even if no tick ever ran.
            activity.tvResendOTP.setVisibility(View.VISIBLE);
            activity.tvResendOTPDisable.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
