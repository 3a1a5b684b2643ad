/*
 * Handles the dashboard's publish status response. It clears the pull-to-refresh spinner and row
 * 1's loading flag first. When the result succeeded, it parses the JSON data into a list and gives
 * that same list to rows 0 and 1. Errors go down the same path with a null result.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;
import vn.com.cyretro.meticket.entity.DashboardPublishStatusEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Callback of Dashboard/GetInvoicePublishSendingStatus: fills the publish status of the overview
 * (0) and publish status (1) rows; row 1 stops loading and is redrawn.
 */
public class DashboardPublicStatusCallback extends MeInvoiceService.OnResponse {
    public final DashBoardFragment fragment;

    public DashboardPublicStatusCallback(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        // A null result skips the parsing but still stops the spinner and redraws row 1.
        onResponse(null);
    }

    @Override
    public <T> void onResponse(T object) {
        try {
            // Flags are cleared before the result is checked, so a refused or failed call does not
            // leave the row spinning.
            fragment.swipeRefresh.setRefreshing(false);
            fragment.adapter.getData().get(1).setLoading(false);
            ResultEntityBase result = (ResultEntityBase) object;
            if (result != null && result.isSuccess()) {
                Type listType = new TypeToken<ArrayList<DashboardPublishStatusEntity>>() {}.getType();
                ArrayList<DashboardPublishStatusEntity> dataList = MISACommon.convertJsonToList(result.getData(), listType);
                // Row 0 holds the same list instance, but only row 1 is notified below, so row 0
                // shows it on its next rebind.
                fragment.adapter.getData().get(0).setDataPublicStatus(dataList);
                fragment.adapter.getData().get(1).setDataPublicStatus(dataList);
            }
            // Runs whether or not new data arrived, so row 1 drops its loading state either way.
            fragment.adapter.notifyItemChanged(1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
