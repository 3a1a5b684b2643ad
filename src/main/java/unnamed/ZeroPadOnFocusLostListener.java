/*
 * When the field loses focus holding exactly one character, a 0 is put in front of it, so 5
 * becomes 05. Empty or longer text, and gaining focus, leave it unchanged. The listener acts on
 * the stored editText, not on the view passed in.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

/**
 * them zero pad khi mat focus
 */
public class ZeroPadOnFocusLostListener implements View.OnFocusChangeListener {
    public final AddInvoiceFragment fragment;
    public final EditText editText;

    public ZeroPadOnFocusLostListener(AddInvoiceFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && editText.getText().length() == 1) {
            editText.setText("0" + editText.getText().toString());
        }
    }
}
