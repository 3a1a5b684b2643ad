/*
 * Clears the overlay layout's current top animator and its fling flag once the action bar
 * animation stops, whether it finished or was canceled, so the layout no longer sees an animation
 * in progress.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public class ActionBarAnimatorListener extends AnimatorListenerAdapter {
    public final ActionBarOverlayLayout layout;

    public ActionBarAnimatorListener(ActionBarOverlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.layout.mCurrentActionBarTopAnimator = null;
        this.layout.mAnimatingForFling = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.layout.mCurrentActionBarTopAnimator = null;
        this.layout.mAnimatingForFling = false;
    }
}
