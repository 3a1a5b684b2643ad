/*
 * Handles a page of the stock-invoice list in the selection screen. Each reply stops the swipe
 * refresh and sets canLoadMore. It then either appends the parsed rows or replaces the list, or
 * clears it on a failed, empty or missing reply. The append flag chooses between a load-more
 * request and a fresh load.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Type;
import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class StockInvoiceListCallback extends MeInvoiceService.OnResponse {
    public final InvoiceSelectFragment fragment;
    public final boolean append;

    public StockInvoiceListCallback(InvoiceSelectFragment fragment, boolean z) {
        this.fragment = fragment;
        append = z;
    }

    @Override public void onError(Throwable e) {
        try {
            // On error only the spinner and refresh indicator stop; the list and canLoadMore are
            // left as they are.
            fragment.rlProgress.setVisibility(View.GONE);
            fragment.swMain.setRefreshing(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override public <T> void onResponse(T result) {
        try {
            // The refresh indicator is stopped first, so it ends on every path, including the
            // catch.
            fragment.swMain.setRefreshing(false);
            ResultEntityBase base = (ResultEntityBase) result;
            if (base != null && base.isSuccess()) {
                if (base.getData() != null) {
                    Type type = new InvoiceListToken(this).getType();
                    // The JSON data is parsed into a list using the Type from InvoiceListToken.
                    ArrayList listData = MISACommon.convertJsonToList(base.getData(), type);

                    if (listData != null && !listData.isEmpty()) {
                        // processCheckDataSelected gets the new rows before they reach the
                        // adapter.
                        fragment.processCheckDataSelected(listData);
                        // Ten rows make a full page. For example, 7 rows means the last page, so
                        // canLoadMore becomes false. Exactly 10 rows keeps it true, and if nothing
                        // remains, the next request lands in the empty-list branch below.
                        if (listData.size() < 10) {
                            fragment.canLoadMore = false;
                        } else {
                            fragment.canLoadMore = true;
                        }

                        // For appends, the insert range starts at the old size: 20 rows plus 10
                        // new gives notifyItemRangeInserted(20, 10). Only this path hides
                        // rlProgress on success.
                        if (append) {
                            int lastPosition = fragment.adapter.getData().size();
                            fragment.adapter.addAll(listData);
                            fragment.adapter.notifyItemRangeInserted(lastPosition, listData.size());
                            fragment.rlProgress.setVisibility(View.GONE);
                        } else {
                            fragment.adapter.setData(listData);
                            fragment.adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    // An empty or unparsable page clears the list only on a fresh load; on
                    // load-more the existing rows stay and paging stops.
                    if (!append) {
                        fragment.adapter.clear();
                        fragment.adapter.notifyDataSetChanged();
                    }
                    fragment.canLoadMore = false;
                    fragment.rlProgress.setVisibility(View.GONE);
                    return;
                }
                // Data that is null is handled like an empty page.
                if (!append) {
                    fragment.adapter.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.canLoadMore = false;
                fragment.rlProgress.setVisibility(View.GONE);
                return;
            }
            // A null or unsuccessful result also ends paging, and clears the list on a fresh load.
            if (!append) {
                fragment.adapter.clear();
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.canLoadMore = false;
            fragment.rlProgress.setVisibility(View.GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            fragment.swMain.setRefreshing(false);
        }
    }
}
