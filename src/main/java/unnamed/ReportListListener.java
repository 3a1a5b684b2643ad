/*
 * Handles dashboard report list actions. Buy-more opens a fixed web page through an ACTION_VIEW
 * intent. A filter click opens a SelectItemFragment in MainActivity: type 0 for the overview, type
 * 2 for the chart. Each reads its own cached period type, defaulting to NAMNAY, and passes the
 * dashboard's matching completion callback.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import vn.com.cyretro.meticket.adapter.DashBoardListAdapter;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.enums.DashBoardPeriodType;

public class ReportListListener implements DashBoardListAdapter.IReportListListener {
    public final DashBoardFragment dashboardFragment;

    public ReportListListener(DashBoardFragment dashboardFragment) {
        this.dashboardFragment = dashboardFragment;
    }

    @Override
    public void clickBuyMore() {
        try {
            // If no app can handle the intent, startActivity throws ActivityNotFoundException; it
            // is only printed and not passed to MISACommon.handleException.
            this.dashboardFragment.getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.vendor.example/system/ResourceDetail?t=2")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onClickFilter(int type) {
        SelectItemFragment fragment;
        switch (type) {
            case 0:
                try {
                    // The cast assumes MainActivity hosts the dashboard; under any other host the
                    // ClassCastException goes to MISACommon.handleException.
                    fragment = SelectItemFragment.newInstance(3, DashBoardPeriodType.getTypeFromValue(MISACache.getInstance().getString("OVERVIEW_PERIOD_TYPE", "NAMNAY")), this.dashboardFragment.overviewFilterDone);
                    ((MainActivity) this.dashboardFragment.getActivity()).addFragment(fragment);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                break;
            // Type 1 falls into default and does nothing; case 2 below it still matches, because
            // switch chooses by label and not by position.
            case 1:
            default:
                break;
            case 2:
                try {
                    fragment = SelectItemFragment.newInstance(3, DashBoardPeriodType.getTypeFromValue(MISACache.getInstance().getString("DASHBOARD_PERIOD_TYPE", "NAMNAY")), this.dashboardFragment.chartFilterDone);
                    ((MainActivity) this.dashboardFragment.getActivity()).addFragment(fragment);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
        }

    }
}
