/*
 * Opens the time-sort choice from the invoice filter sheet. On click it logs an analytics event
 * and shows a SelectedItemlBottomDialog built from the filter dialog's currentType. The chosen
 * item comes back through an InvoiceFilterCallback that wraps this listener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.SelectedItemlBottomDialog;

/**
 * Chọn kiểu sắp xếp dữ liệu
 */
public class InvoiceFilterTimeTypeClickListener implements View.OnClickListener {

    public final InvoiceFilterlBottomDialog dialog;

    public InvoiceFilterTimeTypeClickListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        FirebaseAnalyticsCommon.logKeyEventFirebase(dialog.getContext(), "List_Invoice_Filter_Arrange_Time");
        // InvoiceFilterCallback gets this listener, and through its public field it can reach the
        // filter dialog.
        SelectedItemlBottomDialog dialogItem = SelectedItemlBottomDialog.newInstance(
                1,
                dialog.currentType,
                new InvoiceFilterCallback(this));
        // The picker is shown on the filter dialog's fragment manager with an empty tag.
        dialogItem.show(dialog.getFragmentManager(), "");
    }

}
