/*
 * Runnable that asks the dashboard fragment to request its publish status and then its chart data.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;

/**
 * Second dashboard load step: the publish status and the chart data.
 */
public class DelayedLoadStepTwo implements Runnable {
    public final DashBoardFragment fragment;

    public DelayedLoadStepTwo(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // If this call throws, the chart request below is skipped and the exception goes to
            // handleException.
            fragment.callServiceGetDashboardPublicStatus();
            fragment.callServiceGetDashboardChart();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
