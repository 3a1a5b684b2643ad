package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;

/**
 * sự kiện nhập ngày: chuyển focus và giới hạn giá trị tối đa là 31
 */
public class DayTextWatcher implements TextWatcher {
    public final TransportTicketsActivity activity;
    /** EditText được kiểm tra trạng thái focus **/
    public final EditText firstInput;
    /** EditText tiếp theo **/
    public final EditText secondInput;
    /** EditText được đặt lại thành 31 khi giá trị vượt quá 31 **/
    public final EditText thirdInput;

    public DayTextWatcher(TransportTicketsActivity activity, EditText first, EditText second, EditText third) {
        this.activity = activity;
        this.firstInput = first;
        this.secondInput = second;
        this.thirdInput = third;
    }

    /**
     * Text that is not a whole number, such as "1/", makes parseInt throw. The exception is caught
     * and reported, and focus has already moved by then.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            String text = s.toString();
            // From the second character on, and only while the first field is not focused, focus
            // moves to the second field and a value above 31 sets the third field to "31".
            if (text.length() >= 2 && !firstInput.isFocused()) {
                secondInput.requestFocus();
                // Example: "40" sets thirdInput to "31". If thirdInput is the watched field, this
                // method runs again with "31" and stops here.
                if (Integer.parseInt(text) > 31) {
                    thirdInput.setText("31");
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
