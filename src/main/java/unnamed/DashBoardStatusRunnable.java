/*
 * Runnable that asks the dashboard fragment to call the status service, catching any exception so
 * it does not reach the thread or handler running this.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;

public class DashBoardStatusRunnable implements Runnable {
    public final DashBoardFragment fragment;

    public DashBoardStatusRunnable(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.callServiceGetDashboardStatus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
