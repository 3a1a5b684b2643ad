/*
 * Runs when a period is chosen in the item picker. It turns the choice into a service period value
 * and caches it, switches the chart row at adapter position 2 to its loading state, and then asks
 * the fragment for new chart data.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.entity.SelectItem;
import vn.com.cyretro.meticket.enums.DashBoardPeriodType;

/**
 * The period picked for the invoice chart: stored under DASHBOARD_PERIOD_TYPE, then the chart row
 * (2) reloads.
 */
public class ChartFilterListener implements SelectItemFragment.ISelectItemListener {
    public final DashBoardFragment fragment;

    public ChartFilterListener(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(SelectItem item) {
        try {
            MISACache.getInstance().putString("DASHBOARD_PERIOD_TYPE", DashBoardPeriodType.getTimeQueryService(item.getType()));
            // Position 2 is fixed. setLoading changes only the model, so notifyItemChanged(2) is
            // what redraws the row with its loading look.
            fragment.adapter.getData().get(2).setLoading(true);
            fragment.adapter.notifyItemChanged(2);
            fragment.callServiceGetDashboardChart();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
