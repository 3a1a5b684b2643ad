/*
 * Callback for sending the user's rating reason. It casts the response to ResultEntityNPS and
 * reads isSuccess, but the value is not acted on, and onError does nothing.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;
import vn.com.cyretro.meticket.entity.ResultEntityNPS;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Response callback gửi lý do đánh giá người dùng
 */
public class FormReasonRatingCallback extends MeInvoiceService.OnResponse {
    public final FormReasonRatingActivity activity;

    public FormReasonRatingCallback(FormReasonRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T data) {
        // A response that is null or of another type throws here, and the exception goes to the
        // shared handler.
        try {
            ((ResultEntityNPS) data).isSuccess();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
