/*
 * Watches touches on a list while one item is swiped open, as recorded in SwipeHelper.swipedPos.
 * Down, up and move events within the swiped row's vertical bounds go to the helper's gesture
 * detector. Such events elsewhere queue the row for recovery, clear swipedPos and ask the helper
 * to restore it.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import vn.com.cyretro.meticket.customview.SwipeHelper;

/**
 * Touch listener that forwards touches on the swiped item and recovers it otherwise
 *
 */
public class SwipeTouchListener implements View.OnTouchListener {
    /**
     * Helper handling swipe of list items
     **/
    public final SwipeHelper swipeHelper;

    /**
     * Constructor
     *
     * @param swipeHelper helper handling swipe of list items
     */
    public SwipeTouchListener(SwipeHelper swipeHelper) {
        this.swipeHelper = swipeHelper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // A negative swipedPos means no row is open, so touches are ignored.
        if (swipeHelper.swipedPos < 0) {
            return false;
        }
        Point point = new Point((int) e.getRawX(), (int) e.getRawY());
        View swipedItem = swipeHelper.recyclerView.findViewHolderForAdapterPosition(swipeHelper.swipedPos).itemView;
        Rect rect = new Rect();
        swipedItem.getGlobalVisibleRect(rect);

        if (e.getAction() == MotionEvent.ACTION_DOWN
                || e.getAction() == MotionEvent.ACTION_UP
                || e.getAction() == MotionEvent.ACTION_MOVE) {
            // Only the vertical range is checked, and both rect and point use screen coordinates,
            // so any touch at the row's height counts as on it.
            if (rect.top < point.y && rect.bottom > point.y)
                swipeHelper.gestureDetector.onTouchEvent(e);
            else {
                swipeHelper.recoverQueue.add(swipeHelper.swipedPos);
                swipeHelper.swipedPos = -1;
                swipeHelper.recoverSwipedItem();
            }
        }
        // Returning false in every case leaves the touch for the view's normal handling.
        return false;
    }
}
