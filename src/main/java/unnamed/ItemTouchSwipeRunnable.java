/*
 * Delivers a swipe result to the item touch helper's callback once the list is idle. While the
 * item animator or a recover animation is still running, it posts itself back to the RecyclerView
 * and tries again. It stops without calling back if the view is detached or the item no longer has
 * an adapter position.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchSwipeRunnable implements Runnable {
    public final ItemTouchHelper helper;
    public final ItemTouchHelper.b recoverAnimation;
    public final int swipeDirection;

    public ItemTouchSwipeRunnable(ItemTouchHelper helper, ItemTouchHelper.b recoverAnimation, int swipeDirection) {
        this.helper = helper;
        this.recoverAnimation = recoverAnimation;
        this.swipeDirection = swipeDirection;
    }

    @Override
    public void run() {
        // If any condition fails, the runnable ends without reposting, so a detached list or a
        // removed item gets no onSwiped call.
        if (helper.mRecyclerView != null && helper.mRecyclerView.isAttachedToWindow() && !recoverAnimation.l && recoverAnimation.e.getAdapterPosition() != RecyclerView.NO_POSITION) {
            RecyclerView.ItemAnimator animator = helper.mRecyclerView.getItemAnimator();
            if (animator == null || !animator.isRunning(null)) {
                if (!helper.hasRunningRecoverAnim()) {
                    helper.mCallback.onSwiped(recoverAnimation.e, swipeDirection);
                } else {
                    // Reposting lets the pending animations finish; all of the checks above run
                    // again on the next pass.
                    helper.mRecyclerView.post(this);
                }
            } else {
                helper.mRecyclerView.post(this);
            }
        }
    }
}
