/*
 * The activity reference is only stored. The score, content and point values passed in are
 * discarded, so feedback, ratings and survey cancellation have no effect through this listener.
 */
package unnamed;

import vn.com.cyretro.meticket.Interface.INPSListener;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;

/**
 * NPS listener for FormReasonRatingActivity; all callbacks do nothing.
 */
public class SuccessDialogListener implements INPSListener {
    public final FormReasonRatingActivity activity;

    public SuccessDialogListener(FormReasonRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void feedbackNPS(int score, String content) {
    }

    @Override
    public void sendRatingPoint(int point) {
    }

    @Override
    public void cancelSurvey() {
    }
}
