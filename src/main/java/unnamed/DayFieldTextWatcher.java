package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

/**
 * Day input of a date extension: with two digits typed, focus moves to the month input, and a day
 * above 31 is set back to 31. Nothing happens while the year input has focus.
 */
public class DayFieldTextWatcher implements TextWatcher {
    public final AddInvoiceFragment fragment;
    public final EditText edtYear;
    public final EditText edtMonth;
    public final EditText edtDay;

    public DayFieldTextWatcher(AddInvoiceFragment fragment, EditText edtYear, EditText edtMonth, EditText edtDay) {
        this.fragment = fragment;
        this.edtYear = edtYear;
        this.edtMonth = edtMonth;
        this.edtDay = edtDay;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every edit, including the "31" set below. Text such as "4a" makes parseInt throw
     * NumberFormatException, which is caught and reported.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            String text = s.toString();
            if (text.length() >= 2 && !edtYear.isFocused()) {
                edtMonth.requestFocus();
                // Any length from two counts, so "45" and "123" both become "31", after focus has
                // already moved. If this watches edtDay, the "31" re-enters here and stops, since
                // 31 is not above 31.
                if (Integer.parseInt(text) > 31) {
                    edtDay.setText("31");
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
