package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;

/**
 * Highlights the title of a CustomEditTextV2 while its input has focus: primary colour when
 * focused, description colour otherwise.
 */
public class EditTextFocusListener implements View.OnFocusChangeListener {
    public final CustomEditTextV2 editText;

    public EditTextFocusListener(CustomEditTextV2 editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Runs on every focus change, in and out, so the title colour always matches the current
        // focus.
        if (hasFocus) {
            editText.setTitleColor(ContextCommon.getColor(editText.context, R.color.colorPrimary));
        } else {
            editText.setTitleColor(ContextCommon.getColor(editText.context, R.color.text_description));
        }
    }
}
