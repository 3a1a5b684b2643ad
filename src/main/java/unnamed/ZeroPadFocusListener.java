/*
 * Pads a single-character entry with a leading zero when the field loses focus.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;

public class ZeroPadFocusListener implements View.OnFocusChangeListener {
    public final TransportTicketsActivity activity;
    public final EditText editText;

    public ZeroPadFocusListener(TransportTicketsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Pads only exactly one character, so '7' becomes '07', while an empty field or '12' is
        // left unchanged.
        if (!hasFocus && editText.getText().length() == 1) {
            editText.setText("0" + editText.getText().toString());
        }
    }
}
