/*
 * Re-evaluates the description dialog's Save button after every edit by calling
 * checkEnableDisableSave. The before-change and on-change hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.customview.dialog.DialogInvoiceDescription;

/**
 * Keeps the Save button of the description dialog enabled only while there is text.
 */
public class DialogInvoiceDescriptionTextWatcher implements TextWatcher {
    public final DialogInvoiceDescription dialog;

    public DialogInvoiceDescriptionTextWatcher(DialogInvoiceDescription dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is not passed on because afterTextChanged runs once the change is applied,
        // and the dialog reads the new text itself.
        dialog.checkEnableDisableSave();
    }
}
