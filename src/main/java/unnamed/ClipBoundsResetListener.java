/*
 * Clears a view's clip bounds when a clip-bounds animation ends, so the view is no longer clipped
 * to the animated rectangle afterward.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.transition.ChangeClipBounds;

public class ClipBoundsResetListener extends AnimatorListenerAdapter {
    public final ChangeClipBounds clipBounds;
    public final View targetView;

    public ClipBoundsResetListener(ChangeClipBounds clipBounds, View targetView) {
        this.clipBounds = clipBounds;
        this.targetView = targetView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Passing null removes clipping entirely rather than keeping the last animated bounds.
        ViewCompat.setClipBounds(targetView, null);
    }
}
