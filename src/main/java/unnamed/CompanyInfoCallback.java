/*
 * Company info is requested as the last step of the two-layer login, and this callback handles the
 * reply. The reply is cast to ResultEntityBase and its data parsed into CompanyInfo. Only a
 * successful reply that parses to a CompanyInfo stores it, completes the login on the activity and
 * may then register the device. A failed reply or a null parse does none of these and shows no
 * message. Any exception while handling the reply shows the generic error toast.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.LoginResultEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * After the two-layer login, caches the company info, finishes the login and registers the push
 * token when needed.
 */
public class CompanyInfoCallback extends MeInvoiceService.OnResponse {
    /**
     * The activity receives both loginSuccess and the device registration call, and the three
     * credentials are passed on to loginSuccess.
     */
    public final AuthTwoLayerActivity activity;
    public final CustomProgressDialog dialog;
    public final LoginResultEntity loginResultEntity;
    public final String taxCode;
    public final String userName;
    public final String password;

    public CompanyInfoCallback(AuthTwoLayerActivity activity, CustomProgressDialog dialog, LoginResultEntity loginResultEntity,
                               String taxCode, String userName, String password) {
        this.activity = activity;
        this.dialog = dialog;
        this.loginResultEntity = loginResultEntity;
        this.taxCode = taxCode;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onError(Throwable error) {
        dialog.dismiss();
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // A reply of another type throws ClassCastException here, which leads to the error
            // toast in the catch block.
            ResultEntityBase result = (ResultEntityBase) response;
            if (result.isSuccess() && result.getData() != null) {
                CompanyInfo info = MISACommon.convertJsonToObject(result.getData(), CompanyInfo.class);
                if (info != null) {
                    //Lưu thông tin công ty
                    MISACache.getInstance().putString("COMPANY_INFO_CACHE", MISACommon.convertObjectToJson(info));
                    // The login completes before the push token is read, so a missing token never
                    // blocks it.
                    activity.loginSuccess(loginResultEntity, taxCode, userName, password);
                    //lấy token
                    String token = FirebaseInstanceId.getInstance().getToken();
                    // The flag defaults to true, so a device with no stored value is registered.
                    boolean needRegister = MISACache.getInstance().getBoolean("KEY_NEED_REGISTER_DEVICE", true);
                    // Registration needs both a non-empty token and the flag; the company id goes
                    // as a string.
                    if (!MISACommon.isNullOrEmpty(token) && needRegister) {
                        //đăng ký thiết bị
                        activity.callServiceRegisterDevice(token, String.valueOf(info.getCompanyID()));
                    }
                }
            }
        } catch (Exception ex) {
            ContextCommon.showToast(activity, activity.getString(R.string.error));
            ex.printStackTrace();
        } finally {
            // This runs after success, after a failed reply and after the catch, so the dialog
            // closes in each case, as onError does for a failed call.
            dialog.dismiss();
        }
    }
}
