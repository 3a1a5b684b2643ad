package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.ErrorResponse;
import vn.com.cyretro.meticket.entity.LoginResultEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of the login sent with the two-layer code. A token goes on to the company info (which
 * then finishes the login); a refusal is shown under the code field.
 */
public class LoginCallback extends MeInvoiceService.OnResponse {
    /**
     * taxCode, userName and password are only passed on to callServiceCompanyInfo, which finishes
     * the login with them.
     */
    public final AuthTwoLayerActivity activity;
    public final CustomProgressDialog dialog;
    public final String taxCode;
    public final String userName;
    public final String password;

    public LoginCallback(AuthTwoLayerActivity activity, CustomProgressDialog dialog, String taxCode, String userName, String password) {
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
            // A non-null reply without an access token still counts as a refusal, and its
            // error_description is shown if present.
            if (result != null && !MISACommon.isNullOrEmpty(result.getAccess_token())) {
                // company/get needs the new session, so the token and tax code are stored before
                // the call; loginSuccess stores the whole session afterwards.
                MISACache.getInstance().putString("ACCESS_TOKEN", "Bearer " + result.getAccess_token());
                MISACache.getInstance().putString("TAX_CODE", taxCode);
                // The dialog is not dismissed on this path. It is handed on with the call.
                activity.callServiceCompanyInfo(result, taxCode, userName, password, dialog);
            } else {
                dialog.dismiss();
                showWarning(result != null ? result.getError_description() : null);
            }
        } catch (Exception e) {
            // The dialog is also dismissed when the reply is not a LoginResultEntity or any step
            // throws, so the screen is not left blocked.
            dialog.dismiss();
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            dialog.dismiss();
            ErrorResponse errorResponse = ErrorResponse.fromThrowable(error);
            // If there is no ErrorResponse, or it has no description, showWarning falls back to
            // the generic error text.
            showWarning(errorResponse != null ? errorResponse.getError_description() : null);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows the message (or the generic error) under the code field and marks the field red.
     */
    private void showWarning(String message) {
        activity.tvWarning.setText(MISACommon.isNullOrEmpty(message) ? activity.getString(R.string.error) : message);
        activity.stateTextOTP(false);
    }
}
