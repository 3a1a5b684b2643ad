/*
 * Logs a from-date filter event to analytics and then opens the calendar picker of the invoice
 * filter dialog.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

/**
 * Listener thay đổi từ ngày của bộ lọc hóa đơn
 */
public class InvoiceFilterFromDateClickListener implements View.OnClickListener {
    public final InvoiceFilterlBottomDialog filterDialog;

    public InvoiceFilterFromDateClickListener(InvoiceFilterlBottomDialog filterDialog) {
        this.filterDialog = filterDialog;
    }

    @Override
    public void onClick(View view) {
        FirebaseAnalyticsCommon.logKeyEventFirebase(filterDialog.getContext(), "List_Invoice_Filter_FromDate");
        // The event is logged before the calendar opens, so it is recorded even if opening the
        // calendar throws.
        filterDialog.initCalendar();
    }
}
