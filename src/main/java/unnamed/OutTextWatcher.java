package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Out (stock issued) field of the line editor: keeps the text before the edit in oldText, then lets
 * processOutTextChange tidy the text and refresh the discount.
 */
public class OutTextWatcher implements TextWatcher {
    public final EditInventoryDetailFragment fragment;

    public OutTextWatcher(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This reads edOut rather than s and is written on every change. When afterTextChanged
        // runs, oldText holds the text from before this edit.
        fragment.oldText = fragment.edOut.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // An exception in processOutTextChange is caught, so the typed text stays as entered.
            fragment.processOutTextChange();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
