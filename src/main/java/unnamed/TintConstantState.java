/*
 * Shared constant state for a tint-wrapping drawable that carries the wrapped drawable's state, a
 * tint list and a tint mode. newDrawable builds a LollipopTintDrawable from API 21 and a
 * CompatTintDrawable below that, each reading this state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TintConstantState extends Drawable.ConstantState {
  public int flags;
  public Drawable.ConstantState delegate;
  public ColorStateList tint = null;
  public PorterDuff.Mode tintMode = CompatTintDrawable.DEFAULT_TINT_MODE;

  public boolean hasDelegate() {
    return this.delegate != null;
  }

  public int getChangingConfigurations() {
    // The reported changing configurations are this state's flags merged with the delegate's, or
    // just the flags when there is no delegate.
    return this.flags | (this.delegate != null ? this.delegate.getChangingConfigurations() : 0);
  }

  @NonNull
  public Drawable newDrawable() {
    return this.newDrawable((Resources) null);
  }

  @NonNull
  public Drawable newDrawable(@Nullable Resources res) {
    return (Drawable) (Build.VERSION.SDK_INT >= 21 ?

        new LollipopTintDrawable(this, res) : new CompatTintDrawable(this, res));
  }

  /**
   * With a null original the state starts with no delegate, no tint and the default tint mode.
   * Otherwise all four fields are taken from it by reference.
   */
  public TintConstantState(@Nullable TintConstantState orig) {
    if (orig != null) {
      this.flags = orig.flags;
      this.delegate = orig.delegate;
      this.tint = orig.tint;
      this.tintMode = orig.tintMode;
    }

  }
}
