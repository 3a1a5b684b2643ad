/*
 * Matrix TypeEvaluator whose evaluate returns null for every fraction and pair of endpoints.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixTypeEvaluator implements TypeEvaluator<Matrix> {
    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        return null;
    }
}
