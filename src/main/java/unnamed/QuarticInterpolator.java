/*
 * Eases in by returning the input raised to the fifth power, so 0.5 maps to 0.03125.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuarticInterpolator implements Interpolator {
    public QuarticInterpolator() {
    }

    @Override
    public float getInterpolation(float f) {
        return f * f * f * f * f;
    }
}
