/*
 * Click handler that only dismisses the invoice filter bottom dialog it was built with.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

public class FilterDialogDismissListener implements View.OnClickListener {
    public final InvoiceFilterlBottomDialog dialog;

    public FilterDialogDismissListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
