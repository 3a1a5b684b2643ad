/*
 * Adapts a MotionScene Easing curve to Android's Interpolator, widening the input to double and
 * narrowing the result back to float.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.constraintlayout.motion.utils.Easing;
import androidx.constraintlayout.motion.widget.MotionScene;

public class EasingInterpolator implements Interpolator {

    public final MotionScene scene;
    public final Easing easing;

    public EasingInterpolator(MotionScene scene, Easing easing) {
        this.scene = scene;
        this.easing = easing;
    }

    @Override
    public float getInterpolation(float v) {
        return (float) easing.get((double) v);
    }
}
