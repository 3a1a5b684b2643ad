package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.customview.dialog.DialogChangeQuantity;

/**
 * Keeps DialogChangeQuantity.quantity in step with the typed text (empty or not a number counts
 * as 0) and refreshes the decrease icon.
 */
public class DialogChangeQuantityTextWatcher implements TextWatcher {
    public final DialogChangeQuantity dialog;

    public DialogChangeQuantityTextWatcher(DialogChangeQuantity dialog) {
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
        // Examples: " 7 " gives 7 and "-2" gives -2. "", "1.5" and "99999999999" (too large for
        // int) all throw and give 0.
        try {
            dialog.quantity = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            dialog.quantity = 0;
        }
        // Runs after either branch, so the icon matches the stored quantity.
        dialog.setIconDecrease();
    }
}
