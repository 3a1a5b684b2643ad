package unnamed;

import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of unregistering the push token when the main ticket screen must log out.
 */
public class MainTicketLogoutCallback extends MeInvoiceService.OnResponse {
    public final MainTicketActivity activity;
    public final CustomProgressDialog progressDialog;

    public MainTicketLogoutCallback(MainTicketActivity activity, CustomProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    /**
     * Logout proceeds locally even when the server call fails.
     */
    @Override
    public void onError(Throwable throwable) {
        // Both paths dismiss the dialog and then log out, so the unregister result never decides
        // whether the user is logged out.
        progressDialog.dismiss();
        activity.processLogout();
    }

    @Override
    public <T> void onResponse(T t) {
        // The reply is not read; any response logs out.
        progressDialog.dismiss();
        activity.processLogout();
    }
}
