/*
 * Response callback for device registration started from LoginActivity. The response is cast to
 * ResultEntityBase and its success flag read, so a null response throws inside this callback;
 * onError does nothing.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.login.LoginActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class RegisterDeviceServiceCallback extends MeInvoiceService.OnResponse {

    public final LoginActivity activity;

    public RegisterDeviceServiceCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void onResponse(T response) {
        ResultEntityBase result = (ResultEntityBase) response;
        if (result.isSuccess()) {
            result.getData();
        }
    }

    @Override
    public void onError(Throwable t) {
    }
}
