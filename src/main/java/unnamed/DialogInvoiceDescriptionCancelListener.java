/*
 * Handles the cancel button of the invoice description dialog. The button is disabled and the
 * dialog dismissed without calling descriptionListener, so any typed text is discarded.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.DialogInvoiceDescription;

/**
 * Cancel of the description dialog: closes it without reporting the text.
 */
public class DialogInvoiceDescriptionCancelListener implements View.OnClickListener {
    public final DialogInvoiceDescription dialog;

    public DialogInvoiceDescriptionCancelListener(DialogInvoiceDescription dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // Plain dismiss is used, and a failure goes to handleException.
            dialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
