/*
 * Hides the action bar's top view by animating it upward, after halting any running hide-offset
 * animation so that two animators do not drive the same view.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public class ActionBarHideRunnable implements Runnable {
    public final ActionBarOverlayLayout actionBarLayout;

    public ActionBarHideRunnable(ActionBarOverlayLayout actionBarLayout) {
        this.actionBarLayout = actionBarLayout;
    }

    @Override
    public void run() {
        actionBarLayout.haltActionBarHideOffsetAnimations();
        // The animator is stored on the layout so a later halt can cancel it; minus the height
        // (e.g. -56 for a 56-pixel bar) moves the bar fully above its place.
        actionBarLayout.mCurrentActionBarTopAnimator = actionBarLayout.mActionBarTop.animate()
                .translationY(-actionBarLayout.mActionBarTop.getHeight())
                .setListener(actionBarLayout.mTopAnimatorListener);
    }
}
