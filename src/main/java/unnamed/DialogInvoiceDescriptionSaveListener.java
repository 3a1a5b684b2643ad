/*
 * Handles the Save button of the invoice description dialog. When a listener is set, the text of
 * edContent is sent to descriptionListener.onSave, and the dialog then closes in either case.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.DialogInvoiceDescription;

/**
 * Save of the description dialog: reports the typed text to the listener and closes the dialog.
 */
public class DialogInvoiceDescriptionSaveListener implements View.OnClickListener {
    public final DialogInvoiceDescription dialog;

    public DialogInvoiceDescriptionSaveListener(DialogInvoiceDescription dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // Without a listener the text is dropped but the dialog still closes. onSave runs
            // before dismiss, while the field can still be read.
            if (dialog.descriptionListener != null) {
                dialog.descriptionListener.onSave(dialog.edContent.getText().toString());
            }
            dialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
