/*
 * Finishes a bounds-change animation on one view. If the animator ends without having been
 * canceled, it applies the stored clip rectangle and sets the view's left, top, right and bottom
 * to the stored end values.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.transition.ChangeBounds;

public class ChangeBoundsAnimatorListener extends AnimatorListenerAdapter {
    public final ChangeBounds changeBounds;
    public final View view;
    /**
     * Clip bounds applied at the end; passing null to setClipBounds removes clipping from the
     * view.
     */
    public final Rect clipRect;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Set by onAnimationCancel and read in onAnimationEnd; Android calls onAnimationEnd after a
     * cancel as well, so this flag keeps a canceled run from snapping the view to its end bounds.
     */
    public boolean canceled;

    public ChangeBoundsAnimatorListener(ChangeBounds changeBounds, View view, Rect rect, int left, int top, int right, int bottom) {
        this.changeBounds = changeBounds;
        this.view = view;
        this.clipRect = rect;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            ViewCompat.setClipBounds(this.view, this.clipRect);
            ViewAnimHelper.setLeftTopRightBottom(this.view, this.left, this.top, this.right, this.bottom);
        }
    }
}
