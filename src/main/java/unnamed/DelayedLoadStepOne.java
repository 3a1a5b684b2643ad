/*
 * Runnable that asks the dashboard fragment to call its dashboard-resource service. Any exception
 * goes to the shared handler instead of escaping run.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;

public class DelayedLoadStepOne implements Runnable {
    public final DashBoardFragment fragment;

    public DelayedLoadStepOne(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            this.fragment.callServiceGetDashboardResource();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
