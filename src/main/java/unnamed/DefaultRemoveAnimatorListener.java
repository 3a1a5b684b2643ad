/*
 * Listener for a RecyclerView item-removal animation that reports its start and end to the
 * DefaultItemAnimator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultRemoveAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator animator;

    public final RecyclerView.ViewHolder holder;

    public final ViewPropertyAnimator viewAnimator;

    public final View view;

    public DefaultRemoveAnimatorListener(DefaultItemAnimator animator, RecyclerView.ViewHolder holder, ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The listener is detached first so a reused ViewPropertyAnimator does not call back into
        // this holder again.
        viewAnimator.setListener(null);
        // Alpha is reset to 1 so the recycled view is not left faded out.
        view.setAlpha(1);
        this.animator.dispatchRemoveFinished(holder);
        // The holder has to leave mRemoveAnimations before dispatchFinishedWhenDone runs.
        // Otherwise that check would still see this removal as pending.
        this.animator.mRemoveAnimations.remove(holder);
        this.animator.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchRemoveStarting(holder);
    }
}
