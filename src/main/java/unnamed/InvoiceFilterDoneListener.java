package unnamed;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;
import vn.com.cyretro.meticket.entity.InvoiceFilterEntity;

/**
 * Sale filter applied: the dialog has saved the filter under "INVOICE_FILTER_CACHE", so it is read
 * back into the fragment and the sale list reloads from the first page.
 */
public class InvoiceFilterDoneListener implements InvoiceFilterlBottomDialog.FilterListener {
    public final InvoiceFragment fragment;

    public InvoiceFilterDoneListener(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // This relies on the dialog saving before it calls onDone. Reading the filter back
            // from JSON gives the fragment its own object, separate from the dialog's.
            fragment.filterEntity = MISACommon.convertJsonToObject(MISACache.getInstance().getString("INVOICE_FILTER_CACHE"), InvoiceFilterEntity.class);
            fragment.progressDialog = MeInvoiceCommon.showProgressDialog(fragment.getActivity(), fragment.progressDialog);
            // Any filter parse error ends in handleException before the reload, so the list keeps
            // its old content.
            fragment.callServiceGetData(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
