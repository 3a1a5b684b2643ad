/*
 * Handles the reply to the user-info request. The data is parsed into a UserInfoEntity and written
 * to MISACache as JSON.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Caches the logged-in user (USER_INFO_CACHE) read at start-up of the main ticket screen.
 */
public class MainTicketUserInfoCallback extends MeInvoiceService.OnResponse {
    public final MainTicketActivity activity;

    public MainTicketUserInfoCallback(MainTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase entity = (ResultEntityBase) response;
            // Nothing is cached when the request fails or returns no data.
            if (!entity.isSuccess() || MISACommon.isNullOrEmpty(entity.getData())) {
                return;
            }
            UserInfoEntity userInfoEntity = MISACommon.convertJsonToObject(entity.getData(), UserInfoEntity.class);
            if (userInfoEntity != null) {
                // The entity is serialised again, so the cache holds the JSON form of the
                // UserInfoEntity rather than the raw reply. A null parse result leaves the earlier
                // cache value in place.
                MISACache.getInstance().putString("USER_INFO_CACHE", MISACommon.convertObjectToJson(userInfoEntity));
            }
        } catch (Exception e) {
            // An exception at the cast or the parse is handled here before anything is stored.
            MISACommon.handleException(e);
        }
    }

    /**
     * Network errors are ignored, so the cache keeps whatever user info it held before.
     */
    @Override
    public void onError(Throwable error) {
    }
}
