package unnamed;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;
import vn.com.cyretro.meticket.customview.dialog.InvoiceStockFilterBottomDialog;
import vn.com.cyretro.meticket.entity.InvoiceFilterEntity;

/**
 * Stock filter applied: the dialog has saved the filter under "INVOICE_STOCK_FILTER_CACHE", so it
 * is read back into the fragment and the stock list reloads from the first page.
 */
public class StockFilterDoneListener implements InvoiceStockFilterBottomDialog.FilterListener {
    public final InvoiceFragment fragment;

    public StockFilterDoneListener(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // onDone carries no data, so the cache entry is the only way the new filter reaches
            // the fragment.
            fragment.filterStockEntity = MISACommon.convertJsonToObject(MISACache.getInstance().getString("INVOICE_STOCK_FILTER_CACHE"), InvoiceFilterEntity.class);
            // The returned dialog is kept on the fragment, which dismisses it when the load ends.
            fragment.progressDialog = MeInvoiceCommon.showProgressDialog(fragment.getActivity(), fragment.progressDialog);
            // false marks a fresh load; StockScrollListener passes true to add the next page.
            fragment.callServiceGetDataStock(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
