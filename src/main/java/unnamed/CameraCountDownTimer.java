/*
 * Countdown whose ticks do nothing. When it expires, it shuts the QR screen's camera and
 * flashlight and shows the camera-request layout.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import vn.com.cyretro.meticket.controller.qrcode.QrCodeFragment;

public class CameraCountDownTimer extends CountDownTimer {
  public final QrCodeFragment fragment;

  public CameraCountDownTimer(QrCodeFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment=fragment;

  }

  @Override
  public void onTick(long l) {

  }

  @Override
  public void onFinish() {

    // Any exception from these steps is printed and swallowed, so onFinish does not throw out of
    // the timer callback.
    try {
      Log.d("TAG", "onFinish: onFinish");
      fragment.closeCamera();
      fragment.turnFlashLightOff();
      fragment. lnRequestCamera.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
