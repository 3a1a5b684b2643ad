/*
 * Handles the result of the paged sale-invoice list request for InvoiceSaleActivity. Both success
 * and error stop the pull-to-refresh spinner. A successful, non-empty payload is parsed into a
 * list. Page 0 replaces the adapter contents and later pages append to them. A page shorter than
 * the activity's LENGTH marks the last page. An empty parse result also stops further loading, and
 * on page 0 it shows the no-data view. A failed result, or one with empty data, changes nothing
 * except the spinner.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Lớp đối tượng nhận kết quả của api
 */
public class UsedInvoiceListCallback extends MeInvoiceService.OnResponse {

    public final InvoiceSaleActivity activity;

    public UsedInvoiceListCallback(InvoiceSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t)
    {
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public  <T extends Object> void onResponse(T t) {
        try {
            activity.swipeRefresh.setRefreshing(false);
            ResultEntityBase resultEntityBase = (ResultEntityBase) t;
            if (resultEntityBase.isSuccess() && !MISACommon.isNullOrEmpty(resultEntityBase.getData())) {
                // The Type from SaleInvoiceListTypeToken is passed to convertJsonToList as the
                // target list type.
                Type listType = new SaleInvoiceListTypeToken(this).getType();
                List dataList = MISACommon.convertJsonToList(resultEntityBase.getData(), listType);
                if (dataList != null && dataList.size() > 0) {
                    // binding lên list view
                    if (dataList.size() < activity.LENGTH) {
                        activity.canLoadMoreSale = false;
                    } else {
                        activity.canLoadMoreSale = true;
                    }
                    activity.rcvData.setVisibility(View.VISIBLE);
                    activity.tvNodata.setVisibility(View.GONE);
                    // Only the first page clears old rows, so a refresh does not keep stale
                    // entries and later pages append.
                    if (activity.page == 0) {
                        activity.adapterSale.clear();
                    }
                    activity.adapterSale.addAll(dataList);
                    // The whole list is redrawn after the append.
                    activity.adapterSale.notifyDataSetChanged();
                } else {
                    // không tìm được phiếu phù hợp
                    activity.canLoadMoreSale = false;
                    // On later pages, the rows already shown stay visible when a page comes back
                    // empty.
                    if (activity.page == 0) {
                        activity.rcvData.setVisibility(View.GONE);
                        activity.tvNodata.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
