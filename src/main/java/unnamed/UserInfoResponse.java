/*
 * Handles the user-info service reply. When it succeeds with non-empty data, the JSON is parsed
 * into a user info entity, which is re-serialized and cached under the USER_INFO_CACHE key.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class UserInfoResponse extends MeInvoiceService.OnResponse {
    public final MainActivity activity;

    public UserInfoResponse(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase entity = (ResultEntityBase) response;
            // A failed or empty reply returns here and leaves any user info cached earlier
            // untouched.
            if (!entity.isSuccess() || MISACommon.isNullOrEmpty(entity.getData())) {
                return;
            }
            UserInfoEntity userInfoEntity = MISACommon.convertJsonToObject(entity.getData(), UserInfoEntity.class);
            if (userInfoEntity != null) {
                // The entry is stored as JSON text, so readers must convert it back to
                // UserInfoEntity.
                MISACache.getInstance().putString("USER_INFO_CACHE", MISACommon.convertObjectToJson(userInfoEntity));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Service errors are ignored, so the cache keeps its previous value.
     */
    @Override
    public void onError(Throwable error) {
    }
}
