/*
 * Forwards a drawable's invalidate, schedule and unschedule requests to the given
 * AnimatedVectorDrawableCompat as if they were its own, so they reach whatever callback that
 * drawable has. The who argument is ignored, so every request is treated as coming from the compat
 * drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public class VectorDrawableCallback implements Drawable.Callback {
    public final AnimatedVectorDrawableCompat vectorDrawable;

    public VectorDrawableCallback(AnimatedVectorDrawableCompat vectorDrawable) {
        this.vectorDrawable = vectorDrawable;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        vectorDrawable.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        vectorDrawable.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        vectorDrawable.unscheduleSelf(what);
    }
}
