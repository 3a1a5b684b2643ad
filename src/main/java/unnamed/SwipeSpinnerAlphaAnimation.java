/*
 * Animation that fades the SwipeRefreshLayout progress spinner by interpolating its alpha linearly
 * between the start and end values.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeSpinnerAlphaAnimation extends Animation {
  public final SwipeRefreshLayout layout;
  public final int startAlpha;
  public final int endAlpha;

  public SwipeSpinnerAlphaAnimation(SwipeRefreshLayout layout, int startAlpha, int endAlpha) {
    this.layout =layout;
    this.startAlpha =startAlpha;
    this.endAlpha =endAlpha;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    // For example, startAlpha 76 and endAlpha 255 at time 0.5 give 76 + 179 * 0.5 = 165.5, which
    // the cast truncates to 165.
    layout.mProgress. setAlpha((int) (startAlpha + (endAlpha - startAlpha) * interpolatedTime));
  }
}
