/*
 * Watches the discount-rate field of the inventory-detail edit screen. Before each edit it saves
 * the field's text in the fragment's oldText, and after each edit it calls
 * processDiscountRateTextChange.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

public class DiscountRateTextWatcher implements TextWatcher {
    public final EditInventoryDetailFragment fragment;

    public DiscountRateTextWatcher(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The text is read before the change is applied, so the value from before the edit is
        // still there when the change is processed.
        fragment.oldText = fragment.edDiscountRate.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.processDiscountRateTextChange();
    }
}
