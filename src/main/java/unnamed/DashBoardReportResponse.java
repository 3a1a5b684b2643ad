/*
 * Fills the report section of the dashboard's list adapter with the report list from the server.
 * An error goes through the same path with null, so the section stops loading and redraws with no
 * new data.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;
import vn.com.cyretro.meticket.entity.DashBoardReportEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class DashBoardReportResponse extends MeInvoiceService.OnResponse {
    public final DashBoardFragment dashBoardFragment;

    public DashBoardReportResponse(DashBoardFragment dashBoardFragment) {
        this.dashBoardFragment = dashBoardFragment;
    }

    @Override
    public void onError(Throwable throwable) {
        // Passing null skips the data step but still clears the loading state and refreshes the
        // item.
        onResponse(null);
    }

    @Override
    public <T> void onResponse(T object) {
        try {
            // Item at position 2 holds the report section of the dashboard
            dashBoardFragment.adapter.getData().get(2).setLoading(false);
            ResultEntityBase resultEntity = (ResultEntityBase) object;
            // On failure the item keeps any report data it already had; only the loading flag
            // changes.
            if (resultEntity != null && resultEntity.isSuccess()) {
                Type listType = new TypeToken<ArrayList<DashBoardReportEntity>>() {}.getType();
                ArrayList<DashBoardReportEntity> dataList = MISACommon.convertJsonToList(resultEntity.getData(), listType);
                dashBoardFragment.adapter.getData().get(2).setDataReport(dataList);
            }
            // This runs even on failure, so the loading indicator is always redrawn as finished.
            // If the adapter holds fewer than three items, the exception is caught and logged
            // instead.
            dashBoardFragment.adapter.notifyItemChanged(2);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
