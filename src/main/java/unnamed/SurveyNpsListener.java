/*
 * Connects an NPS survey prompt to the rating activity for one survey: a cancel calls
 * onCancelSurvey, and a chosen score passes that point and survey to showDialogCommentNPS.
 * feedbackNPS does nothing here.
 */
package unnamed;

import vn.com.cyretro.meticket.Interface.INPSListener;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;
import vn.com.cyretro.meticket.entity.Survey;

public class SurveyNpsListener implements INPSListener {
    public final FormReasonRatingActivity activity;
    public final Survey survey;

    public SurveyNpsListener(FormReasonRatingActivity activity, Survey survey) {
        this.activity = activity;
        this.survey = survey;
    }

    @Override
    public void cancelSurvey() {
        activity.onCancelSurvey(survey);
    }

    @Override
    public void feedbackNPS(int point, String feedback) {

    }

    @Override
    public void sendRatingPoint(int point) {
        activity.showDialogCommentNPS(point, survey);
    }
}
