/*
 * Quartic ease-out for chart animations: f(t) = 1 − (t − 1)^4.
 */
package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

public final class QuarticEaseOutFunction implements EasingFunction {
    public QuarticEaseOutFunction() {
    }

    @Override
    public float getInterpolation(float input) {
        // f(0) = 0 and f(1) = 1. At t = 0.5: 1 − 0.0625 = 0.9375, so most of the motion happens
        // early.
        return -((input -= 1.0F) * input * input * input - 1.0F);
    }
}
