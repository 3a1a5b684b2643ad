/*
 * Opens the filter bottom sheet for the invoice list. When fragment.isSale is true it shows the
 * sale filter dialog, otherwise the stock filter dialog, each wired to the fragment's matching
 * done listener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.InvoiceStockFilterBottomDialog;

/**
 * Lớp xử lý sự kiện click nút lọc
 */
public class InvoiceListFilterClickListener implements View.OnClickListener {
    public final InvoiceFragment fragment;

    public InvoiceListFilterClickListener(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // The analytics event is logged before the dialog is shown, so it records the tap even
            // if showing fails.
            FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "List_Invoice_Filter");
            if (fragment.isSale) {
                InvoiceFilterlBottomDialog.newInstance(fragment.filterDoneListener).show(fragment.getFragmentManager(), "");
            } else {
                InvoiceStockFilterBottomDialog.newInstance(fragment.filterStockDoneListener).show(fragment.getFragmentManager(), "");
            }
            // The keyboard is hidden only after show() succeeds; an exception skips this and goes
            // to handleException.
            ContextCommon.hideKeyBoard(fragment.getActivity());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
