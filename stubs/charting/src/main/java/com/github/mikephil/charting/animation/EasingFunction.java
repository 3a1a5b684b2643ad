// Stand-in for MPAndroidChart (com.github.mikephil.charting), which isn't served: only what the
// app's own code uses.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * An easing curve for chart animations.
 */
public interface EasingFunction extends TimeInterpolator {

    @Override
    float getInterpolation(float input);
}
