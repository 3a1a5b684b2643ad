/*
 * Response handler for a device-registration call made from the two-layer authentication activity.
 * Neither outcome updates the activity, and errors are dropped without any feedback to the user.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.login.AuthTwoLayerActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class RegisterDeviceCallback extends MeInvoiceService.OnResponse {

    public final AuthTwoLayerActivity activity;

    public RegisterDeviceCallback(AuthTwoLayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T t) {
        ResultEntityBase base = (ResultEntityBase) t;
        if (base.isSuccess()) {
            base.getData();
        }
    }

    @Override
    public void onError(Throwable e) {
        // ignore
    }
}
