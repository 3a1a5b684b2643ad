package vn.com.cyretro.meticket.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.Queue;

import unnamed.SwipeTouchListener;

/**
 * Swipe-left helper for a RecyclerView: a swiped row stays pulled aside by revealWidth pixels
 * until the user touches outside it, when it springs back. While a row is swiped the host's pull
 * to refresh is switched off, so the two gestures do not fight.
 */
public class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Host whose pull to refresh is turned off while a row is swiped.
     */
    public interface EventSwipe {
        void enableRefresh(boolean enable);
    }

    public final RecyclerView recyclerView;
    public final EventSwipe eventSwipe;
    public final int revealWidth;
    /**
     * Position of the row now swiped, or -1.
     */
    public int swipedPos = -1;
    /**
     * Gets the touches that land on the swiped row.
     */
    public final GestureDetector gestureDetector;
    /**
     * Rows to put back in place.
     */
    public final Queue<Integer> recoverQueue = new LinkedList<>();

    public SwipeHelper(Context context, RecyclerView recyclerView, int revealWidth, EventSwipe eventSwipe) {
        // No drag directions, so rows can only be swiped to the left and never moved.
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.revealWidth = revealWidth;
        this.eventSwipe = eventSwipe;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        recyclerView.setOnTouchListener(new SwipeTouchListener(this));
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Rows are never reordered.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // If the holder has no adapter position this is -1, swipedPos becomes -1 and
        // recoverSwipedItem turns refresh straight back on.
        int position = viewHolder.getAdapterPosition();
        // Only one row stays swiped: the one swiped before goes back.
        if (swipedPos != position && swipedPos >= 0) {
            recoverQueue.add(swipedPos);
        }
        swipedPos = position;
        if (eventSwipe != null) {
            eventSwipe.enableRefresh(false);
        }
        // This puts back only the row queued above; refresh stays off because swipedPos now holds
        // the new row.
        recoverSwipedItem();
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // The finger has to cover half the row width before a swipe counts.
        return 0.5f;
    }

    /**
     * The row moves at most revealWidth to the left, however far the finger goes.
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float translationX = dX;
        // A zero width, before layout, would divide by zero, so such rows move with the finger
        // unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && viewHolder.itemView.getWidth() > 0) {
            // The finger's travel is scaled to revealWidth. With revealWidth 150 on a 600 px row,
            // dX -300 gives -75 and a full -600 gives -150.
            translationX = dX * revealWidth / viewHolder.itemView.getWidth();
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Puts the queued rows back in place; once no row is swiped, pull to refresh is on again.
     */
    public synchronized void recoverSwipedItem() {
        // The queue is always drained. notifyItemChanged makes the adapter bind the row again,
        // which is how it goes back in place.
        while (!recoverQueue.isEmpty()) {
            Integer position = recoverQueue.poll();
            // Null or negative positions are dropped. Without an adapter the queued rows are
            // dropped too.
            if (position != null && position > -1 && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
        // Refresh comes back only after swipedPos has been set to -1 before this call.
        if (swipedPos < 0 && eventSwipe != null) {
            eventSwipe.enableRefresh(true);
        }
    }
}
