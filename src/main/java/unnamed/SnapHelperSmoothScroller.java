/*
 * A smooth scroller that lands the target view on its snap position. It scrolls at a density-based
 * speed and finishes with a deceleration sized to the remaining snap distance.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * a smooth scroller for snap helper
 */
public class SnapHelperSmoothScroller extends LinearSmoothScroller {

        public final SnapHelper snapHelper;

        public SnapHelperSmoothScroller(SnapHelper snapHelper, Context context) {
            super(context);
            this.snapHelper = snapHelper;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Gives milliseconds per pixel. At 320 dpi this is 100/320 = 0.3125 ms per pixel, so
            // denser screens scroll more pixels in the same time.
            return 100f / displayMetrics.densityDpi;
        }

        @Override
        public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
            if (snapHelper.mRecyclerView == null) {
                // The associated RecyclerView has been removed so there is no action to take.
                return;
            }
            // Returns the x and y offsets that move the target view to its snap position.
            int[] snapDistances = snapHelper.calculateDistanceToFinalSnap(snapHelper.mRecyclerView.getLayoutManager(),targetView);
            final int dx = snapDistances[0];
            final int dy = snapDistances[1];
            // The longer axis sets the duration. For dx = -30 and dy = 120, the time is computed
            // for 120 pixels.
            final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
            // A time of 0 means there is no distance to cover, so the action is left unchanged.
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }
    }
