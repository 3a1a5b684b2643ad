package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;

/**
 * TextWatcher cho ô nhập ngày: chuyển focus và giới hạn giá trị tối đa là 31
 *
 */
public class DateDayTextWatcher implements TextWatcher {
    /** Activity cha **/
    public final ChooseDetailTicketActivity activity;
    /** EditText được kiểm tra trạng thái focus **/
    public final EditText sourceField;
    /** EditText tiếp theo **/
    public final EditText nextField;
    /** EditText được đặt lại thành 31 khi giá trị vượt quá 31 **/
    public final EditText limitField;

    /**
     * Khởi tạo constructor
     *
     */
    public DateDayTextWatcher(ChooseDetailTicketActivity activity, EditText sourceField, EditText nextField, EditText limitField) {
        // The watched field, the focus field and the clamped field are kept separately, so the
        // value that is read need not be the field that gets clamped.
        this.activity = activity;
        this.sourceField = sourceField;
        this.nextField = nextField;
        this.limitField = limitField;
    }

    /**
     * Sự kiện xảy ra trước khi thay đổi text
     *
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Sự kiện xảy ra khi thay đổi text
     *
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Sự kiện xảy ra sau khi thay đổi text
     *
     */
    @Override
    public void afterTextChanged(Editable editable) {
        try {
            String text = editable.toString();
            // Acts only from the second character on and only while sourceField is not focused. A
            // focused sourceField suppresses both the focus jump and the clamp.
            if (text.length() >= 2 && !sourceField.isFocused()) {
                nextField.requestFocus();
                // Focus has already moved when this runs. Text that is not all digits throws here
                // and is caught below. For example, "45" sets limitField to "31", and "31" itself
                // stays as typed.
                if (Integer.parseInt(text) > 31) {
                    limitField.setText("31");
                }
            }
        } catch (Exception e) {
            // A failed parse is only reported, and the typed text is left unchanged.
            MISACommon.handleException(e);
        }

    }
}
