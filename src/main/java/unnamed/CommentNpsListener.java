/*
 * Forwards NPS survey outcomes to the rating form activity. Submitted feedback saves the reported
 * rating and comment. Cancelling saves the rating captured at construction with an empty comment;
 * both use the same survey.
 */
package unnamed;

import vn.com.cyretro.meticket.Interface.INPSListener;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;
import vn.com.cyretro.meticket.entity.Survey;

public class CommentNpsListener implements INPSListener {
    public final FormReasonRatingActivity activity;
    /**
     * Fallback score, used only when the survey is cancelled.
     */
    public final int rating;
    public final Survey survey;

    public CommentNpsListener(FormReasonRatingActivity activity, int rating, Survey survey) {
        this.activity = activity;
        this.rating = rating;
        this.survey = survey;
    }

    @Override
    public void feedbackNPS(int rating, String comment) {
        this.activity.saveFeedback(rating, comment, this.survey);
    }

    @Override
    public void cancelSurvey() {
        // A dismissed survey is still saved, with the original rating and no comment.
        this.activity.saveFeedback(this.rating, "", this.survey);
    }

    @Override
    public void sendRatingPoint(int score) {

    }
}
