package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

/**
 * Clears the sale invoice filter back to its default (this month, no status chosen) and redraws
 * the sheet; nothing is saved until the filter is applied.
 */
public class InvoiceFilterRemoveClickListener implements View.OnClickListener {
    public final InvoiceFilterlBottomDialog dialog;

    public InvoiceFilterRemoveClickListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // The cache is reset to defaults before displayData runs, so the sheet redraws from
            // the default values and not from the previous selection.
            dialog.createCacheDefault();
            dialog.displayData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
