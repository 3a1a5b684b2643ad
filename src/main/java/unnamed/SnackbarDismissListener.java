/*
 * Drives the bar's hide animation: when it starts, the content is animated out with delay 0 and
 * duration 180, and when it ends, the bar is told it was hidden with the stored dismiss event.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarDismissListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int dismissEvent;

    public SnackbarDismissListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.onViewHidden(dismissEvent);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.bar.contentViewCallback.animateContentOut(0, 180);
    }
}
