/*
 * Every response first dismisses the progress dialog and stops the pull-to-refresh spinner, then
 * parses the result data as a list of InventoryItemEntity. A non-empty list either appends to or
 * replaces the adapter data, depending on refresh, and sets canLoadMore. An empty or failed result
 * clears the list on a non-refresh call, shows one of two empty views chosen by showEmptyState,
 * and disables loading of more pages.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemFragment;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Lớp xử lý callback của api lấy dữ liệu tìm kiếm Hàng hóa
 */
public class InventoryHolder extends MeInvoiceService.OnResponse {
    public final InventoryItemFragment fragment;
    /**
     * When true, results are appended after the current items; when false they replace them, and
     * an empty result clears the list.
     */
    public final boolean refresh;
    /**
     * Chooses which empty view a replacing load shows when it returns nothing: lnEmptyData if
     * true, lnNoData if false.
     */
    public final boolean showEmptyState;

    public InventoryHolder(InventoryItemFragment fragment, boolean refresh, boolean showEmptyState) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.showEmptyState = showEmptyState;
    }

    @Override
    public <T> void onResponse(T rs) {
        try {
            if (fragment.progressDialog != null)
                fragment.progressDialog.dismiss();
            fragment.swMain.setRefreshing(false);
            ResultEntityBase resultEntityBase = (ResultEntityBase) rs;
            if (resultEntityBase != null && resultEntityBase.isSuccess() && resultEntityBase.getData() != null) {
                // A fresh type token gives Gson the generic List type needed to parse the data.
                Type typeStockInfoEntity = new InventoryItemListTypeToken(this).getType();
                List<InventoryItemEntity> listStockInfoEntities = MISACommon.convertJsonToList(resultEntityBase.getData(), typeStockInfoEntity);
                if (listStockInfoEntities != null && !listStockInfoEntities.isEmpty()) {
                    if (fragment.lnEmptyData.getVisibility() == View.VISIBLE)
                        fragment.lnEmptyData.setVisibility(View.GONE);
                    fragment.lnNoData.setVisibility(View.GONE);
                    // Fewer than 10 items is treated as the last page: 7 results set canLoadMore
                    // to false, while exactly 10 leave it true.
                    if (listStockInfoEntities.size() < 10)
                        fragment.canLoadMore = false;
                    else
                        fragment.canLoadMore = true;

                    if (refresh) {
                        // The insert position is the old size, so with 20 existing items and 10
                        // new ones, positions 20 to 29 are reported as inserted.
                        int positionStart = fragment.adapter.getData().size();
                        fragment.adapter.addAll(listStockInfoEntities);
                        fragment.adapter.notifyItemRangeInserted(positionStart, listStockInfoEntities.size());
                        // rlProgress is hidden only on the append path; a replacing load leaves it
                        // as it was.
                        fragment.rlProgress.setVisibility(View.GONE);
                    } else {
                        fragment.adapter.setData(listStockInfoEntities);
                        fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    // On an appending call an empty page keeps the existing items; only a
                    // replacing call clears them.
                    if (!refresh) {
                        fragment.adapter.clear();
                        fragment.adapter.notifyDataSetChanged();
                        if (showEmptyState) {
                            fragment.lnEmptyData.setVisibility(View.VISIBLE);
                            fragment.lnNoData.setVisibility(View.GONE);
                        } else {
                            fragment.lnEmptyData.setVisibility(View.GONE);
                            fragment.lnNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    // After an empty or failed result no further pages are requested.
                    fragment.canLoadMore = false;
                    fragment.rlProgress.setVisibility(View.GONE);
                }
            } else {
                if (!refresh) {
                    fragment.adapter.clear();
                    fragment.adapter.notifyDataSetChanged();
                    if (showEmptyState) {
                        fragment.lnEmptyData.setVisibility(View.VISIBLE);
                        fragment.lnNoData.setVisibility(View.GONE);
                    } else {
                        fragment.lnEmptyData.setVisibility(View.GONE);
                        fragment.lnNoData.setVisibility(View.VISIBLE);
                    }
                }
                fragment.canLoadMore = false;
                fragment.rlProgress.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Any exception during parsing or view updates goes to the shared handler, and the
            // spinner is stopped again.
            MISACommon.handleException(ex);
            fragment.swMain.setRefreshing(false);
        }
    }

    @Override
    public void onError(Throwable message) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            fragment.rlProgress.setVisibility(View.GONE);
            fragment.swMain.setRefreshing(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
