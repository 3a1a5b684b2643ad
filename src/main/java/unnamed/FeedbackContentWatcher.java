package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.controller.more.rating.FormFeedBackActivity;

/**
 * Turns the send button of FormFeedBackActivity on only while the content holds some text other
 * than spaces.
 */
public class FeedbackContentWatcher implements TextWatcher {
    public final FormFeedBackActivity activity;

    public FeedbackContentWatcher(FormFeedBackActivity activity) {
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
        // trim() makes text of only spaces, tabs or line breaks count as empty. For example, "  "
        // gives length 0 and the button stays off.
        activity.enableButtonSave(s.toString().trim().length() > 0);
    }
}
