package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

/**
 * Applies the sale invoice filter: the ticked rows are written into the filter, the filter is saved
 * under "INVOICE_FILTER_CACHE", the host is told and the sheet closes.
 */
public class InvoiceFilterApplyClickListener implements View.OnClickListener {
    public final InvoiceFilterlBottomDialog dialog;

    public InvoiceFilterApplyClickListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // A reversed range keeps the sheet open; validateTime has shown the toast.
            if (!dialog.validateTime()) return;
            // The status sets are read from the ticked rows only now, so toggles made in the sheet
            // take effect on Apply.
            dialog.filterEntity.setInvoiceStatus(dialog.processInvoiceStatus());
            dialog.filterEntity.setPublishStatus(dialog.processPublishStatus());
            dialog.filterEntity.setSendInvoiceStatus(dialog.processSendStatus());
            dialog.filterEntity.setPayStatus(dialog.processPaymentStatus());
            // Saved before onDone, because the host reads the filter back from the cache.
            MISACache.getInstance().putString("INVOICE_FILTER_CACHE", MISACommon.convertObjectToJson(dialog.filterEntity));
            // Without a listener the filter is still saved and the sheet still closes.
            if (dialog.listener != null) dialog.listener.onDone();
            // dismissAllowingStateLoss lets the sheet close even after the activity has saved its
            // state.
            dialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
