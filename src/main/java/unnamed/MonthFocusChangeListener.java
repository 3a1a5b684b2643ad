package unnamed;

import android.view.View;
import android.widget.EditText;

import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;

/**
 * Ô nhập tháng: when it loses focus, a single character gets a leading zero, so "5" becomes "05".
 */
public class MonthFocusChangeListener implements View.OnFocusChangeListener {
    public final ChooseDetailTicketActivity activity;
    public final EditText editText;

    public MonthFocusChangeListener(ChooseDetailTicketActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Any single character gets the zero. Empty text and two or more characters are left as
        // they are.
        if (!hasFocus && editText.getText().length() == 1) {
            editText.setText("0" + editText.getText().toString());
        }
    }
}
