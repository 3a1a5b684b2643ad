package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Quantity field of the line editor: keeps the text before the edit in oldText, then lets
 * processQuantityTextChange tidy the text and recompute the line.
 */
public class QuantityTextWatcher implements TextWatcher {
    public final EditInventoryDetailFragment fragment;

    public QuantityTextWatcher(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Read from the field, which still holds the text before this edit, for
        // processQuantityTextChange to use.
        fragment.oldText = fragment.edQuantity.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Failures in the processing are logged, so typing goes on.
            fragment.processQuantityTextChange();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
