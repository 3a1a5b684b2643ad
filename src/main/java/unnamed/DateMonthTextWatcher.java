package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;

/**
 * TextWatcher cho ô nhập tháng: chuyển focus và giới hạn giá trị tối đa là 12
 */
public class DateMonthTextWatcher implements TextWatcher {
    public final ChooseDetailTicketActivity activity;
    /** EditText được kiểm tra trạng thái focus **/
    public final EditText sourceField;
    /** EditText tiếp theo **/
    public final EditText nextField;
    /** EditText được đặt lại thành 12 khi giá trị vượt quá 12 **/
    public final EditText limitField;

    public DateMonthTextWatcher(ChooseDetailTicketActivity activity, EditText sourceField, EditText nextField, EditText limitField) {
        this.activity = activity;
        this.sourceField = sourceField;
        this.nextField = nextField;
        this.limitField = limitField;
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
            // From the second character on, and only while sourceField is not focused, focus moves
            // on and a value above 12 is set back to "12".
            if (text.length() >= 2 && !sourceField.isFocused()) {
                // Focus moves before parsing, so it moves even when the text is not a number;
                // parseInt then throws and is handled below.
                nextField.requestFocus();
                if (Integer.parseInt(text) > 12) {
                    // When limitField is the edited field, setText runs this watcher again; "12"
                    // is not above 12, so it stops there.
                    limitField.setText("12");
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
