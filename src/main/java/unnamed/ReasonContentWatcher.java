package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;

/**
 * Turns the send button of FormReasonRatingActivity on only while the content holds some text other
 * than spaces.
 */
public class ReasonContentWatcher implements TextWatcher {
    public final FormReasonRatingActivity activity;

    public ReasonContentWatcher(FormReasonRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim strips spaces and other characters up to U+0020, so content made only of them
        // counts as empty and leaves the button off.
        activity.enableButtonSave(s.toString().trim().length() > 0);
    }
}
