/*
 * Service callback for the main ticket screen that parses a successful response's data as a
 * permission list. A non-empty list is stored back as JSON under PERMISSION_CACHE.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class PermissionCallback extends MeInvoiceService.OnResponse {
  public final MainTicketActivity activity;

  public PermissionCallback(MainTicketActivity activity) {
    this.activity=activity;
  }

  @Override
  public <T> void onResponse(T response) {
    try {
      ResultEntityBase result = (ResultEntityBase) response;
      if (result.isSuccess()) {
        if (!MISACommon.isNullOrEmpty(result.getData())){
          // The list type comes from PermissionListTypeToken, built around this callback, so the
          // JSON is read as a typed list.
          Type listType = new PermissionListTypeToken(this).getType();
          List list = MISACommon.convertJsonToList(result.getData(), listType);
          // A null or empty list leaves the previous cache entry in place instead of overwriting
          // it.
          if (list!=null && list.size()>0) {
            MISACache.getInstance().putString("PERMISSION_CACHE", MISACommon.convertObjectToJson(list));
          }
        }
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  /**
   * Service errors are ignored, so the cache keeps whatever it held.
   */
  @Override
  public void onError(Throwable ex) {
  }
}
