package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.more.rating.FormFeedBackActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;

/**
 * Ẩn bàn phím, xóa nội dung và đóng màn hình góp ý khi xong
 */
public class FeedbackDoneListener implements CustomProgressDialog.DoneListener {
    public final FormFeedBackActivity activity;

    public FeedbackDoneListener(FormFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // Keyboard and text are dealt with while the field still belongs to a live screen.
        // finish() comes last.
        ContextCommon.hideKeyBoard(activity, activity.edtContent);
        activity.edtContent.setText("");
        activity.finish();
    }
}
