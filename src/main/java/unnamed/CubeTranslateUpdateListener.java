/*
 * Animation update listener that drives one cube of a loading indicator along the x axis.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.CubeTransitionIndicator;

public class CubeTranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CubeTransitionIndicator indicator;

    public final int index;

    public CubeTranslateUpdateListener(CubeTransitionIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, or the cast throws. index picks which cube's slot in
        // translateX is written.
        indicator.translateX[index] = (float) animation.getAnimatedValue();
        // postInvalidate schedules a redraw and may be called off the UI thread.
        indicator.postInvalidate();
    }
}
