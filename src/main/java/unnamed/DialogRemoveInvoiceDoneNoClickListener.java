package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.DialogRemoveInvoiceDone;

/**
 * "No" on the notice after removing an invoice: no replacement invoice is made; the "do not show
 * again" choice is kept and the notice closes.
 */
public class DialogRemoveInvoiceDoneNoClickListener implements View.OnClickListener {
    public final DialogRemoveInvoiceDone dialog;

    public DialogRemoveInvoiceDoneNoClickListener(DialogRemoveInvoiceDone dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // The checkbox value is stored either way, so leaving it unchecked writes false over
            // an earlier true. Code that reads this flag must use the same key.
            MISACache.getInstance().putBoolean("NOT_SHOW_REMOVE_INVOICE_SUCCESS", dialog.chkNotShowAgain.isChecked());
            dialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
