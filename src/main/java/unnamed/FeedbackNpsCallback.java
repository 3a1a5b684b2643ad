/*
 * Handles the NPS feedback service reply. A successful ResultEntityNPS makes the rating activity
 * show its success dialog. An unsuccessful result does nothing, and errors are ignored.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;
import vn.com.cyretro.meticket.entity.ResultEntityNPS;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class FeedbackNpsCallback extends MeInvoiceService.OnResponse {
    public final FormReasonRatingActivity activity;

    public FeedbackNpsCallback(FormReasonRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // A response of another type throws ClassCastException here; a null response fails on
            // isSuccess. Both exceptions go to handleException instead of escaping.
            ResultEntityNPS resultEntityNPS = (ResultEntityNPS) response;
            if (resultEntityNPS.isSuccess()) {
                activity.showDialogSuccess();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onError(Throwable ex) {
    }
}
