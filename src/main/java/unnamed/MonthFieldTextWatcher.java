package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

/**
 * Month input of a date extension: with two digits typed, focus moves to the year input, and a
 * month above 12 is set back to 12. Nothing happens while the day input has focus.
 */
public class MonthFieldTextWatcher implements TextWatcher {
    public final AddInvoiceFragment fragment;
    public final EditText edtDay;
    public final EditText edtYear;
    public final EditText edtMonth;

    public MonthFieldTextWatcher(AddInvoiceFragment fragment, EditText edtDay, EditText edtYear, EditText edtMonth) {
        this.fragment = fragment;
        this.edtDay = edtDay;
        this.edtYear = edtYear;
        this.edtMonth = edtMonth;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String text = s.toString();
            // For example, "1" does nothing. "13" moves focus to the year and becomes "12". "123"
            // is also set to "12".
            if (text.length() >= 2 && !edtDay.isFocused()) {
                edtYear.requestFocus();
                // Text that is not an integer throws NumberFormatException, which is caught after
                // focus has already moved.
                if (Integer.parseInt(text) > 12) {
                    // If this watcher is on edtMonth, setting the text runs it again. "12" is not
                    // above 12, so that second pass stops.
                    edtMonth.setText("12");
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
