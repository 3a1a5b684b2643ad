package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.dash_board.DashBoardFragment;
import vn.com.cyretro.meticket.entity.DashBoardListEntity;
import vn.com.cyretro.meticket.entity.DashboardResourceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Callback of resource/getcurent: the invoice resource is given to every dashboard row; the
 * overview row (0) stops loading, and the rows that show it (0 to 2) are redrawn.
 */
public class DashboardResourceCallback extends MeInvoiceService.OnResponse {
    public final DashBoardFragment fragment;

    public DashboardResourceCallback(DashBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        // Handled as an empty response, so the overview row still stops loading.
        onResponse(null);
    }

    @Override
    public <T> void onResponse(T object) {
        try {
            fragment.swipeRefresh.setRefreshing(false);
            // Only row 0's loading flag is cleared; the other rows keep theirs.
            fragment.adapter.getData().get(0).setLoading(false);
            ResultEntityBase result = (ResultEntityBase) object;
            // An unsuccessful or empty reply leaves the previous resource on the rows.
            if (result != null && result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                DashboardResourceEntity resourceEntity = MISACommon.convertJsonToObject(result.getData(), DashboardResourceEntity.class);
                // Every row, not only 0 to 2, gets the same resource object.
                for (DashBoardListEntity row : fragment.adapter.getData()) {
                    row.setResourceEntity(resourceEntity);
                }
            }
            // Redraws positions 0, 1 and 2 (start 0, count 3), after an error as well.
            fragment.adapter.notifyItemRangeChanged(0, 3);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
