package unnamed;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;
import vn.com.cyretro.meticket.entity.BaseRequestNPS;
import vn.com.cyretro.meticket.entity.ResultEntityNPS;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Response of gen-token-jwt: the NPS token is cached (BaseRequestNPS reads it from there) and the
 * survey list is asked for with it.
 */
public class TokenNpsCallback extends MeInvoiceService.OnResponse {
    public final FormReasonRatingActivity activity;

    public TokenNpsCallback(FormReasonRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityNPS result = (ResultEntityNPS) response;
            // A null or empty token stops here, and no survey is asked for.
            if (result != null && result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                // Saved before the survey request, because BaseRequestNPS reads the token from the
                // cache; reversing the order would send an old token or none.
                MISACache.getInstance().saveCacheTokenNPS(result.getData());
                activity.getListSurvey(new BaseRequestNPS());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Without a token there is no survey to show; nothing is reported.
     */
    @Override
    public void onError(Throwable throwable) {
    }
}
