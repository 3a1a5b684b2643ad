package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.LoginActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.ErrorResponse;
import vn.com.cyretro.meticket.entity.LoginResultEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of the password login. A token stores the session and goes on to the permissions; a
 * refusal asking for the second layer opens the OTP screen; any other refusal is shown as a toast.
 */
public class LoginServiceCallback extends MeInvoiceService.OnResponse {
    /**
     * "error" of the oauth refusal that asks for the two-layer code.
     */
    public static final String TWO_FACTOR_REQUIRED = "two_factor_required";

    public final LoginActivity activity;
    public final CustomProgressDialog dialog;
    public final String taxCode;
    public final String userName;
    public final String password;

    public LoginServiceCallback(LoginActivity activity, CustomProgressDialog dialog, String taxCode, String userName, String password) {
        this.activity = activity;
        this.dialog = dialog;
        this.taxCode = taxCode;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            LoginResultEntity result = (LoginResultEntity) response;
            // Unlike the two-layer login, a reply without a token is shown as a toast, not under a
            // field.
            if (result != null && !MISACommon.isNullOrEmpty(result.getAccess_token())) {
                // loginSuccess stores the session before the permission request is sent.
                activity.loginSuccess(result, taxCode, userName, password);
                // The dialog stays open until the company info has been read.
                activity.callServiceGetPermission(result, dialog, taxCode, userName, password);
            } else {
                dialog.dismiss();
                String message = result != null ? result.getError_description() : null;
                ContextCommon.showToast(activity, MISACommon.isNullOrEmpty(message) ? activity.getString(R.string.error) : message);
            }
        } catch (Exception e) {
            // The dialog is dismissed on any exception, including a reply of another type.
            dialog.dismiss();
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            // The dialog is dismissed before any branch runs, including the move to the OTP
            // screen.
            dialog.dismiss();
            ErrorResponse errorResponse = ErrorResponse.fromThrowable(error);
            // The error code is checked before the description, so a two-factor refusal opens the
            // OTP screen even when it carries a message. The credentials are handed on for the
            // second step.
            if (errorResponse != null && TWO_FACTOR_REQUIRED.equals(errorResponse.getError())) {
                activity.directToOTP(taxCode, userName, password, errorResponse);
            } else if (errorResponse != null && !MISACommon.isNullOrEmpty(errorResponse.getError_description())) {
                ContextCommon.showToast(activity, errorResponse.getError_description());
            } else {
                ContextCommon.showToast(activity, activity.getString(R.string.error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
