/*
 * When the progress dialog reports it is done, hides the keyboard, clears the typed reason and
 * closes the rating reason screen.
 */
package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;

/**
 * Ẩn bàn phím, xóa nội dung và đóng màn hình khi xong
 */
public class FormReasonRatingDoneListener implements CustomProgressDialog.DoneListener {
    public final FormReasonRatingActivity activity;
    public FormReasonRatingDoneListener(FormReasonRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        ContextCommon.hideKeyBoard(activity, activity.edtContent);
        activity.edtContent.setText("");
        // The text is cleared before finish(), so the field is empty whenever finish() is reached.
        activity.finish();
    }
}
