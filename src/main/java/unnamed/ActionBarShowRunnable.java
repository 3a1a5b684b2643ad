/*
 * Runnable that stops the overlay layout's hide-offset animations, then animates the action bar
 * top back to translation 0 and stores that animator as current.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public class ActionBarShowRunnable implements Runnable {
    public final ActionBarOverlayLayout layout;

    public ActionBarShowRunnable(ActionBarOverlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.haltActionBarHideOffsetAnimations();
        this.layout.mCurrentActionBarTopAnimator = this.layout.mActionBarTop.animate().translationY(0.0f).setListener(this.layout.mTopAnimatorListener);
    }
}
