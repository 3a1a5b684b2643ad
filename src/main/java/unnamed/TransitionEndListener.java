/*
 * Ends a Transition once its animator finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.transition.Transition;

public class TransitionEndListener extends AnimatorListenerAdapter {
    public final Transition animator;

    public TransitionEndListener(Transition animator) {
        super();
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animator.end();
        // The listener removes itself so that it reacts only once, even if the animator is started
        // again.
        animator.removeListener(this);
    }
}
