/*
 * Handles the permission request during login. A successful result with data is parsed into a list
 * through LoginPermissionListTypeToken and cached as JSON. Afterwards callServiceCompanyInfo
 * always continues the login with the same progress dialog. A transport error instead closes the
 * dialog and shows an error toast, which ends the chain.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.LoginActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Login step 2: caches the user's permissions (PERMISSION_CACHE), then reads the company info.
 */
public class PermissionServiceCallback extends MeInvoiceService.OnResponse {
    public final LoginActivity activity;
    public final CustomProgressDialog dialog;

    public PermissionServiceCallback(LoginActivity activity, CustomProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // A response that is not a ResultEntityBase throws ClassCastException here; it is
            // caught below, and the login still moves on.
            ResultEntityBase result = (ResultEntityBase) response;
            // The cache is written only for a successful, non-empty list; the login goes on either
            // way (the main screen reads the permissions again).
            if (result.isSuccess() && !MISACommon.isNullOrEmpty(result.getData())) {
                Type listType = new LoginPermissionListTypeToken(this).getType();
                List list = MISACommon.convertJsonToList(result.getData(), listType);
                // A null or empty list writes nothing, so any earlier PERMISSION_CACHE value stays
                // in place.
                if (list != null && list.size() > 0) {
                    MISACache.getInstance().putString("PERMISSION_CACHE", MISACommon.convertObjectToJson(list));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Sits outside the try, so parse or cache failures cannot stop the login. The dialog is
        // passed on to the next step, not dismissed.
        activity.callServiceCompanyInfo(dialog);
    }

    @Override
    public void onError(Throwable error) {
        dialog.dismiss();
        ContextCommon.showToast(activity, activity.getString(R.string.error));
    }
}
