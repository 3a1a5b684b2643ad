/*
 * An animator update listener that copies each animated value into the indicator's degress field
 * and calls postInvalidate, which requests a redraw from any thread.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.BallPulseRiseIndicator;

public class IndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallPulseRiseIndicator indicator;

    public IndicatorAnimatorListener(BallPulseRiseIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values; any other type throws
        // ClassCastException.
        indicator.degress = ((float) animation.getAnimatedValue());
        indicator.postInvalidate();
    }
}
