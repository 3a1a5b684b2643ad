/*
 * Handles the company-info reply during login: a successful result is parsed into a CompanyInfo,
 * cached as JSON and finishes the login, after which the device is registered for push messages if
 * a Firebase token exists and registration is still flagged as needed. The progress dialog is
 * dismissed on every path, through onError or the finally block.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.LoginActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class CompanyInfoServiceCallback extends MeInvoiceService.OnResponse {
    public final LoginActivity activity;
    public final CustomProgressDialog dialog;

    public CompanyInfoServiceCallback(LoginActivity activity, CustomProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Throwable error) {
        this.dialog.dismiss();
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // A response of another type throws here and ends in the catch, which shows the
            // generic error toast.
            ResultEntityBase result = (ResultEntityBase) response;
            // A failed result, missing data or an unparsed object only dismisses the dialog; the
            // login is not finished.
            if (result.isSuccess() && result.getData() != null) {
                CompanyInfo info = MISACommon.convertJsonToObject(result.getData(), CompanyInfo.class);
                if (info != null) {
                    //Lưu thông tin công ty
                    MISACache.getInstance().putString("COMPANY_INFO_CACHE", MISACommon.convertObjectToJson(info));
                    activity.finishLogin();
                    //lấy token
                    String token = FirebaseInstanceId.getInstance().getToken();
                    // The flag defaults to true, so a device with no stored value registers on its
                    // first successful login.
                    boolean needRegister = MISACache.getInstance().getBoolean("KEY_NEED_REGISTER_DEVICE", true);
                    if (!MISACommon.isNullOrEmpty(token) && needRegister) {
                        //đăng ký thiết bị
                        activity.callServiceRegisterDevice(token,
                                String.valueOf(info.getCompanyID()));
                    }
                }
            }
        } catch (Exception ex) {
            ContextCommon.showToast(activity, activity.getString(R.string.error));
            ex.printStackTrace();
        } finally {
            dialog.dismiss();
        }
    }
}
