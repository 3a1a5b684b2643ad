/*
 * When an animation on the bottom app bar starts, re-runs the bar's attach and menu animations
 * using its current FAB attachment and FAB alignment mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.maybeAnimateAttachChange(bar.fabAttached);
        bar.maybeAnimateMenuView(bar.fabAlignmentMode, bar.fabAttached);
    }
}
