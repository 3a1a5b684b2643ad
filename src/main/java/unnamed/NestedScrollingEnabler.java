/*
 * A Runnable that turns on nested scrolling for the given view when it runs; run does not read the
 * MotionLayout it holds.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class NestedScrollingEnabler implements Runnable {
    public final MotionLayout layout;
    public final View view;

    public NestedScrollingEnabler(MotionLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setNestedScrollingEnabled(true);
    }
}
