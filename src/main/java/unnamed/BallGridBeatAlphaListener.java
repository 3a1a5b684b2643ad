/*
 * Animates the opacity of one ball in a grid-beat loading indicator: on each frame the animated
 * integer is written into that ball's slot of the indicator's alpha array and a redraw is
 * requested.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.BallGridBeatIndicator;

public class BallGridBeatAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallGridBeatIndicator indicator;
    public final int index;

    public BallGridBeatAlphaListener(BallGridBeatIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        indicator.alphas[index] = (Integer) animation.getAnimatedValue();
        // postInvalidate queues the redraw, so it can be requested from any thread.
        indicator.postInvalidate();
    }
}
