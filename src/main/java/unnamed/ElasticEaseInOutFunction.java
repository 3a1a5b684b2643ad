/*
 * Elastic ease-in-out curve for chart animations. The first half oscillates with growing amplitude
 * up to 0.5, and the second half oscillates with shrinking amplitude toward 1.
 */
package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

public final class ElasticEaseInOutFunction implements EasingFunction {
    @Override
    public float getInterpolation(float input) {
        // The endpoints are returned exactly, so the curve starts at 0 and ends at 1; an input of
        // 1 gives t = 2.
        if (input == 0.0F) {
            return 0.0F;
        }
        // t runs from 0 to 2 and splits at 1. At input 0.5, t is 1, and both branches give 0.5, so
        // the halves join.
        float t = input / 0.5F;
        if (t == 2.0F) {
            return 1.0F;
        }
        // phase shift for an elastic curve with period 0.45
        float shift = 0.07161973F * (float) Math.asin(1.0);
        if (t < 1.0F) {
            float shifted = t - 1.0F;
            float amplitude = (float) Math.pow(2.0, 10.0F * shifted);
            return amplitude * (float) Math.sin((shifted * 1.0F - shift) * 6.283185307179586 / 0.45000002F) * -0.5F;
        }
        float shifted = t - 1.0F;
        float amplitude = (float) Math.pow(2.0, -10.0F * shifted);
        return amplitude * (float) Math.sin((shifted * 1.0F - shift) * 6.283185307179586 / 0.45000002F) * 0.5F + 1.0F;
    }
}
