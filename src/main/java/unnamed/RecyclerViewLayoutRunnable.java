/*
 * Flushes the RecyclerView's pending adapter updates once its first layout is done and no layout
 * is requested: a detached view requests layout, a suppressed one is marked deferred, otherwise
 * updates are consumed now.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewLayoutRunnable implements Runnable {
    public final RecyclerView recyclerView;

    public RecyclerViewLayoutRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void run() {
        if (recyclerView.mFirstLayoutComplete && !recyclerView.isLayoutRequested()) {
            if (!recyclerView.mIsAttached) {
                recyclerView.requestLayout();
            } else if (recyclerView.mLayoutSuppressed) {
                recyclerView.mLayoutWasDefered = true;
            } else {
                recyclerView.consumePendingUpdateOperations();
            }
        }
    }
}
