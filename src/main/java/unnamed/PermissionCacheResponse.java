/*
 * Stores the permission list from a service reply in MISACache under the key "PERMISSION_CACHE",
 * as JSON serialized again from the parsed list. Errors are only logged. A failed reply, empty
 * data or an empty parsed list leaves any cached value unchanged.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class PermissionCacheResponse extends MeInvoiceService.OnResponse {
    public final MainActivity activity;

    public PermissionCacheResponse(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        Log.d("TAG", "onError: ");
    }

    @Override
    public <T> void onResponse(T responseBase) {
        try {
            ResultEntityBase result = (ResultEntityBase) responseBase;
            // A null reply throws on isSuccess and is caught below, so it is handled like any
            // parse failure.
            if (result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                Type type = new PermissionListType(this).getType();
                List lstPermission = MISACommon.convertJsonToList(result.getData(), type);
                if (lstPermission != null && lstPermission.size() > 0) {
                    MISACache.getInstance().putString("PERMISSION_CACHE", MISACommon.convertObjectToJson(lstPermission));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
