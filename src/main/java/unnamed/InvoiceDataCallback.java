/*
 * Applies one page of invoices returned by the service to an InvoiceFragment's list. The append
 * flag chooses between adding the page after the existing rows and replacing the whole list. Each
 * reply dismisses the progress dialog and stops the refresh spinner, and the page size decides
 * whether more can be loaded. An empty or failed reply clears the list when not appending, and
 * shows the no-data view when isSale is set.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceDataCallback extends MeInvoiceService.OnResponse {
    public final InvoiceFragment fragment;
    /**
     * True when the page extends the current list; false when it replaces the list.
     */
    public final boolean append;

    public InvoiceDataCallback(InvoiceFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            if (fragment.progressDialog != null)
                fragment.progressDialog.dismiss();
            fragment.swMain.setRefreshing(false);
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess() && result.getData() != null) {
                Type typeToken = new InvoiceListToken(this).getType();
                List invoiceEntities = MISACommon.convertJsonToList(result.getData(), typeToken);
                if (invoiceEntities != null && !invoiceEntities.isEmpty()) {
                    if (fragment.isSale) {
                        fragment.lnNoData.setVisibility(View.GONE);
                    }
                    // Fewer than 10 rows marks the last page. For example, 7 rows stops further
                    // loading, while exactly 10 leaves it on.
                    if (invoiceEntities.size() < 10) {
                        fragment.canLoadMoreSale = false;
                    } else {
                        fragment.canLoadMoreSale = true;
                    }
                    if (append) {
                        // The old size is the insert position. With 20 rows and 10 new ones, rows
                        // 20 to 29 are reported as inserted.
                        int oldSize = fragment.adapterSale.getData().size();
                        fragment.adapterSale.addAll(invoiceEntities);
                        fragment.adapterSale.notifyItemRangeInserted(oldSize, invoiceEntities.size());
                        fragment.rlProgress.setVisibility(View.GONE);
                    } else {
                        fragment.adapterSale.setData(invoiceEntities);
                        fragment.adapterSale.notifyDataSetChanged();
                    }
                } else {
                    // An empty page while appending leaves the existing rows in place and only
                    // stops further loading.
                    if (!append) {
                        fragment.adapterSale.clear();
                        fragment.adapterSale.notifyDataSetChanged();
                        if (fragment.isSale) {
                            fragment.lnNoData.setVisibility(View.VISIBLE);
                        }
                    }
                    fragment.canLoadMoreSale = false;
                    fragment.rlProgress.setVisibility(View.GONE);
                }
            } else {
                if (!append) {
                    fragment.adapterSale.clear();
                    fragment.adapterSale.notifyDataSetChanged();
                    if (fragment.isSale) {
                        fragment.lnNoData.setVisibility(View.VISIBLE);
                    }
                }
                fragment.canLoadMoreSale = false;
                fragment.rlProgress.setVisibility(View.GONE);
            }
        } catch (
                Exception ex) {
            MISACommon.handleException(ex);
            // Any exception still turns off the pull-to-refresh indicator.
            fragment.swMain.setRefreshing(false);
        }
    }

    /**
     * A failure only hides progress indicators; the list and canLoadMoreSale are left unchanged.
     */
    @Override
    public void onError(Throwable e) {
        try {
            if (fragment.progressDialog != null)
                fragment.progressDialog.dismiss();
            fragment.rlProgress.setVisibility(View.GONE);
            fragment.swMain.setRefreshing(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
