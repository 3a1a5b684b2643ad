/*
 * Copies each animation frame's value into the cube indicator's degrees field and asks the
 * indicator to redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.CubeTransitionIndicator;

public class CubeIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final CubeTransitionIndicator indicator;

    public CubeIndicatorUpdateListener(CubeTransitionIndicator indicator)
    {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator must produce Float values. Any other value type makes this cast throw
        // ClassCastException.
        indicator.degrees = (Float) animation.getAnimatedValue();
        indicator.postInvalidate();
    }
}
