/*
 * Callback for the survey list request of the rating form. On a successful, non-empty reply it
 * hands only the first survey to FormReasonRatingActivity.showDialogSurvey. Failure, an empty list
 * and errors all show nothing.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;
import vn.com.cyretro.meticket.entity.ResultListNPS;
import vn.com.cyretro.meticket.entity.Survey;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Response of GetListServeyForUser: the first survey open for the user is shown as the NPS score
 * dialog; an empty list shows nothing.
 */
public class SurveyListCallback extends MeInvoiceService.OnResponse {
    public final FormReasonRatingActivity activity;

    public SurveyListCallback(FormReasonRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void onResponse(T response) {
        try {
            // The generic type is lost at run time, so this cast cannot be checked; a wrong
            // element type would fail later, inside showDialogSurvey.
            ResultListNPS<Survey> result = (ResultListNPS<Survey>) response;
            if (result != null && result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                // Any later surveys in the list are ignored.
                activity.showDialogSurvey(result.getData().get(0));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Transport errors are dropped silently, so the form stays as it is.
     */
    @Override
    public void onError(Throwable throwable) {
    }
}
