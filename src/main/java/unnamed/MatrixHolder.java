/*
 * Holds one shared IdentityMatrix instance as a static Matrix constant.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixHolder {
  public static final Matrix IDENTITY = new IdentityMatrix();
}
