/*
 * Caches the picked period's query value, shows row 0 of the dashboard as loading, and asks the
 * dashboard for fresh resource data.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.entity.SelectItem;
import vn.com.cyretro.meticket.enums.DashBoardPeriodType;

/**
 * The period picked for the overview: stored under OVERVIEW_PERIOD_TYPE, then the overview row (0)
 * reloads its resource data.
 */
public class OverviewFilterListener implements SelectItemFragment.ISelectItemListener {
    public final DashBoardFragment fragment;

    public OverviewFilterListener(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(SelectItem item) {
        try {
            MISACache.getInstance().putString("OVERVIEW_PERIOD_TYPE", DashBoardPeriodType.getTimeQueryService(item.getType()));
            // Row 0 is marked loading and redrawn before the request. An empty adapter list throws
            // here, so the service is never called, although the new period is already cached.
            fragment.adapter.getData().get(0).setLoading(true);
            fragment.adapter.notifyItemChanged(0);
            fragment.callServiceGetDashboardResource();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
