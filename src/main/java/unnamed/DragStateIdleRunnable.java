/*
 * Runnable that sets a ViewDragHelper's drag state to idle when it runs, so the change can be
 * posted for later.
 */
package unnamed;

import androidx.customview.widget.ViewDragHelper;

public class DragStateIdleRunnable implements Runnable {

    public final ViewDragHelper helper;

    public DragStateIdleRunnable(ViewDragHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.setDragState(ViewDragHelper.STATE_IDLE);
    }
}
