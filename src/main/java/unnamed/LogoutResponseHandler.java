/*
 * Completes a logout request for the main screen. Whether the service call succeeds or fails, the
 * progress dialog is dismissed and the activity's logout runs, so the user is logged out
 * regardless of the server's answer.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class LogoutResponseHandler extends MeInvoiceService.OnResponse {
    public final MainActivity activity;
    public final CustomProgressDialog progressDialog;

    public LogoutResponseHandler(MainActivity activity, CustomProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onError(Throwable throwable) {
        progressDialog.dismiss();
        activity.processLogout();
    }

    @Override
    public <T> void onResponse(T t) {
        progressDialog.dismiss();
        activity.processLogout();
    }
}
