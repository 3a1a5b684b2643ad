/*
 * Exponential ease-in-out curve for chart animations, split at 0.5 into mirrored halves; 0 and 1
 * are returned exactly because the formula alone would give about 0.0005 there.
 */
package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

public final class ExponentialEaseInOut implements EasingFunction {
    public float getInterpolation(float input) {
        if (input == 0.0F) {
            return 0.0F;
        } else if (input == 1.0F) {
            return 1.0F;
        } else {
            input /= 0.5F;
            if (input < 1.0F) {
                return 0.5F * (float)Math.pow(2.0D, (double)(10.0F * (input - 1.0F)));
            } else {
                return (float)Math.pow(2.0D, (double)(-10.0F * (input - 1.0F))) * -0.5F + 1.0F;
            }
        }
    }
}
