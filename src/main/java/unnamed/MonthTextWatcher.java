/*
 * Watches a month input and moves focus to the next field once two characters are typed. The move
 * happens only while the first input has no focus. If the typed value is above 12, the third input
 * is set to "12".
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;

/**
 * sự kiện nhập tháng
 */
public class MonthTextWatcher implements TextWatcher {
    public MonthTextWatcher(TransportTicketsActivity activity, EditText first, EditText second, EditText third) {
        this.activity = activity;
        this.firstInput = first;
        this.secondInput = second;
        this.thirdInput = third;
    }

    public final TransportTicketsActivity activity;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String text = s.toString();
            // For example, "15" moves focus and writes "12" into the third input, while "07" only
            // moves focus. One character, or a focused first input, does nothing.
            if (text.length() >= 2 && !firstInput.isFocused()) {
                secondInput.requestFocus();
                // Non-digit text such as "1a" throws NumberFormatException here, which the catch
                // below passes to handleException.
                int value = Integer.parseInt(text);
                if (value > 12) {
                    thirdInput.setText("12");
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
