/*
 * Animator update callback that copies each animated integer value into the indicator's alpha
 * field and requests a redraw, so the fade follows the running ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.BallScaleIndicator;

public class BallScaleAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BallScaleIndicator indicator;

    public BallScaleAlphaUpdater(BallScaleIndicator ballScaleIndicator) {
        indicator = ballScaleIndicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        indicator.alpha = (Integer)animation.getAnimatedValue();
        indicator.postInvalidate();
    }
}
