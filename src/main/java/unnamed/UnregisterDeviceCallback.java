package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.MoreFragment;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of removing this device's push token before logout. Logout goes on whatever the server
 * answers, so a network error never leaves the user signed in.
 */
public class UnregisterDeviceCallback extends MeInvoiceService.OnResponse {
    public final MoreFragment fragment;

    public UnregisterDeviceCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        dismissAndLogout();
    }

    @Override
    public <T> void onResponse(T t) {
        dismissAndLogout();
    }

    private void dismissAndLogout() {
        // The dismiss has its own try, so a failure while closing the dialog still lets logout
        // run.
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Logout runs on both the success path and the error path.
        fragment.processLogout();
    }
}
