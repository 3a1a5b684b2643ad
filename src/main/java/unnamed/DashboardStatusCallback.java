/*
 * Handles the invoice status response for dashboard row 3. The spinner and the row's loading flag
 * are cleared first. A successful result's JSON data is then parsed into a list of invoice status
 * entities for that row, and row 3 is redrawn whatever the outcome.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;
import vn.com.cyretro.meticket.entity.DashboardInvoiceStatusEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Callback of Dashboard/GetStatusInvoice: fills the invoice status row (3), which stops loading and
 * is redrawn.
 */
public class DashboardStatusCallback extends MeInvoiceService.OnResponse {
    public final DashBoardFragment fragment;

    public DashboardStatusCallback(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        // Passing null makes row 3 stop loading and redraw with whatever data it held before.
        onResponse(null);
    }

    @Override
    public <T> void onResponse(T object) {
        try {
            fragment.swipeRefresh.setRefreshing(false);
            fragment.adapter.getData().get(3).setLoading(false);
            ResultEntityBase result = (ResultEntityBase) object;
            if (result != null && result.isSuccess()) {
                // The type token gives convertJsonToList the generic list type, which an ArrayList
                // cannot report at runtime.
                Type listType = new DashboardInvoiceStatusTypeToken(this).getType();
                ArrayList<DashboardInvoiceStatusEntity> dataList = MISACommon.convertJsonToList(result.getData(), listType);
                fragment.adapter.getData().get(3).setDataStatus(dataList);
            }
            // Outside the success check, so a failure still clears the row's loading look.
            fragment.adapter.notifyItemChanged(3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
