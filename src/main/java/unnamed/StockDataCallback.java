/*
 * Fills the fragment's stock list from a paged service response. When append is set, the page is
 * added to the end; otherwise it replaces the list. Both paths stop the refresh indicator, update
 * canLoadMoreStock, and, unless isSale is set, show the no-data view for an empty first page.
 * Exceptions in either callback go to the common handler.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class StockDataCallback extends MeInvoiceService.OnResponse {
    public final InvoiceFragment fragment;
    /**
     * true when this response is a further page to add after the loaded items, false when it
     * replaces them.
     */
    public final boolean append;

    public StockDataCallback(InvoiceFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onError (Throwable error) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            fragment.rlProgress.setVisibility(View.GONE);
            fragment.swMain.setRefreshing(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            fragment.swMain.setRefreshing(false);
            ResultEntityBase resultEntityBase = (ResultEntityBase) response;
            if (resultEntityBase != null && resultEntityBase.isSuccess() && resultEntityBase.getData() != null) {
                // The type token carries the generic list type so the data can be converted into a
                // list.
                Type type = new InvoiceListToken(this).getType();
                List listObject = MISACommon.convertJsonToList(((ResultEntityBase) response).getData(), type);
                if (listObject != null && !listObject.isEmpty()) {
                    if(!fragment.isSale) {
                        fragment.lnNoData.setVisibility(View.GONE);
                    }
                    // A full page means more may follow: 10 items sets this true, while 7 sets it
                    // false and stops further paging.
                    fragment.canLoadMoreStock = listObject.size() >= 10;
                    if (append) {
                        // The old size is the first inserted position; for example, 20 shown items
                        // plus a page of 10 notifies 10 insertions from position 20.
                        int position = fragment.adapterStock.getData().size();
                        fragment.adapterStock.addAll(listObject);
                        fragment.adapterStock.notifyItemRangeInserted(position, listObject.size());
                        fragment.rlProgress.setVisibility(View.GONE);
                    } else {
                        fragment.adapterStock.setData(listObject);
                        fragment.adapterStock.notifyDataSetChanged();
                    }
                } else {
                    // An empty further page keeps the items already shown and only stops paging.
                    if (!append) {
                        fragment.adapterStock.clear();
                        fragment.adapterStock.notifyDataSetChanged();
                        if(!fragment.isSale) fragment.lnNoData.setVisibility(View.VISIBLE);
                    }
                    fragment.canLoadMoreStock = false;
                    fragment.rlProgress.setVisibility(View.GONE);
                }
            } else {
                // A failed or empty response is handled the same way as an empty page.
                if (!append) {
                    fragment.adapterStock.clear();
                    fragment.adapterStock.notifyDataSetChanged();
                    if(!fragment.isSale) fragment.lnNoData.setVisibility(View.VISIBLE);
                }
                fragment.canLoadMoreStock = false;
                fragment.rlProgress.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            fragment.swMain.setRefreshing(false);
        }
    }
}
