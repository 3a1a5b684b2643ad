package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.rating.FormFeedBackActivity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Response of InsertFeedback sent from FormFeedBackActivity: the progress dialog switches to its
 * done state, whose listener (FeedbackDoneListener) closes the screen; an error only closes the
 * dialog so the user can send again.
 */
public class FeedbackSendCallback extends MeInvoiceService.OnResponse {
    public final FormFeedBackActivity activity;

    public FeedbackSendCallback(FormFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // Success only flips the dialog to done. FeedbackDoneListener then hides the keyboard,
            // clears the text and finishes.
            activity.progressDialog.showDoneStatus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            // On error the screen and its text stay as they are, so the same feedback can be sent
            // again.
            activity.progressDialog.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
