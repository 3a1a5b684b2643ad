/*
 * Handles one page of the invoice list request for the selection fragment, either replacing the
 * list on a refresh or appending on load-more. The response is checked, turned from JSON into a
 * list, given to the fragment's selection check, and then pushed into the adapter. canLoadMore and
 * the progress and refresh indicators are updated to match.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Type;
import java.util.ArrayList;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceListCallback extends MeInvoiceService.OnResponse {
    public final InvoiceSelectFragment fragment;
    /**
     * True when this request fetches a further page, so results are appended instead of replacing
     * the list.
     */
    public final boolean loadMore;

    public InvoiceListCallback(InvoiceSelectFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public void onError(Throwable t) {
        try {
            fragment.rlProgress.setVisibility(View.GONE);
            fragment.swMain.setRefreshing(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            fragment.swMain.setRefreshing(false);
            ResultEntityBase result = (ResultEntityBase) response;
            // A failed or data-less result clears the list only on a refresh, keeps already loaded
            // pages during load-more, and always stops further paging.
            if (result == null || !result.isSuccess() || result.getData() == null) {
                if (!loadMore) {
                    fragment.adapter.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.canLoadMore = false;
                fragment.rlProgress.setVisibility(View.GONE);
                return;
            }
            // The Type from InvoiceListToken is passed with the raw data to the JSON-to-list
            // conversion.
            Type type = new InvoiceListToken(this).getType();
            ArrayList listData = MISACommon.convertJsonToList(result.getData(), type);
            if (listData == null || listData.isEmpty()) {
                if (!loadMore) {
                    fragment.adapter.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.canLoadMore = false;
                fragment.rlProgress.setVisibility(View.GONE);
                return;
            }

            // The selection check runs before the items reach the adapter.
            fragment.processCheckDataSelected(listData);

            // A page with fewer than 10 items is the last one
            if (listData.size() < 10) {
                fragment.canLoadMore = false;
            } else {
                fragment.canLoadMore = true;
            }
            if (loadMore) {
                // Appends after the current end. Example: with 20 rows shown and a page of 10,
                // rows 20 to 29 are announced as inserted and paging stays enabled.
                int startIndex = fragment.adapter.getData().size();
                fragment.adapter.addAll(listData);
                fragment.adapter.notifyItemRangeInserted(startIndex, listData.size());
                fragment.rlProgress.setVisibility(View.GONE);
            } else {
                fragment.adapter.setData(listData);
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            fragment.swMain.setRefreshing(false);
        }
    }
}
