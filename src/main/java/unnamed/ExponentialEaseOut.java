/*
 * Chart easing curve that raises 2 to the power 10(x−1), pinned to 0 at the start.
 */
package unnamed;

import com.github.mikephil.charting.animation.EasingFunction;

/**
 * Formula used: f(x) = 2 ^ (10 * (x - 1)), with f(0) = 0
 */
public final class ExponentialEaseOut implements EasingFunction {
  public ExponentialEaseOut() {
  }

  @Override
  public float getInterpolation(float input) {
    // E.g. 0.5 gives 2^-5 = 0.03125 and 1 gives 1; without the check, 0 would give 2^-10 instead
    // of 0.
    return (input != 0.0F) ? (float) Math.pow(2.0, (input - 1.0F) * 10.0F) : 0.0F;
  }
}
