/*
 * ViewPager whose swiping can be limited by direction. Both touch entry points go through
 * IsSwipeAllowed. It records the down X position on ACTION_DOWN, and on ACTION_MOVE it blocks
 * movement toward the disallowed side. Blocked events return false without reaching ViewPager.
 */
package vn.com.cyretro.meticket.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MISAViewPager extends ViewPager {

    public SwipeDirection direction;
    /**
     * Updated only on ACTION_DOWN while direction is LEFT or RIGHT; ALL and NONE return before
     * reaching that branch.
     */
    public float initialXValue;


    public MISAViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.direction = SwipeDirection.ALL;
    }

    private boolean IsSwipeAllowed(MotionEvent event) {
        if (this.direction == SwipeDirection.ALL) return true;

        if (direction == SwipeDirection.NONE)//disable any swipe
            return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                float diffX = event.getX() - initialXValue;
                // The enum value names the blocked direction. With RIGHT, a press at x = 100
                // followed by a move to 130 gives diffX = 30 > 0, so the event is refused. A move
                // to 70 gives -30 and is allowed.
                if (diffX > 0 && direction == SwipeDirection.RIGHT) {
                    // swipe from left to right detected
                    return false;
                } else if (diffX < 0 && direction == SwipeDirection.LEFT) {
                    // swipe from right to left detected
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return IsSwipeAllowed(event) ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.IsSwipeAllowed(event) ? super.onTouchEvent(event) : false;
    }

    /**
     * Takes effect from the next touch event. Switching to LEFT or RIGHT mid-gesture compares
     * against the X recorded at the last ACTION_DOWN seen under LEFT or RIGHT.
     */
    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }
}
