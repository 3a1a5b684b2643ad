package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.customview.CustomEditText;

/**
 * Highlights a CustomEditText while its input has focus: primary colour on the divider and title,
 * grey divider and description-coloured title otherwise (as LabelInputView does).
 */
public class CustomEditTextFocusListener implements View.OnFocusChangeListener {
    public final CustomEditText editText;

    public CustomEditTextFocusListener(CustomEditText editText) {
        this.editText = editText;
    }

    /**
     * The view argument is ignored, so the listener only ever restyles the CustomEditText it was
     * built with.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Divider and title always change together, so they never show different focus states.
        if (hasFocus) {
            editText.viewDivider.setBackgroundColor(ContextCommon.getColor(editText.context, R.color.colorPrimary));
            editText.setTitleColor(ContextCommon.getColor(editText.context, R.color.colorPrimary));
        } else {
            editText.viewDivider.setBackgroundColor(ContextCommon.getColor(editText.context, R.color.gray));
            editText.setTitleColor(ContextCommon.getColor(editText.context, R.color.text_description));
        }
    }
}
