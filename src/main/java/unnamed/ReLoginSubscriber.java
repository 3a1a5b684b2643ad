/*
 * Receives the result of a token-refresh login. It first clears the IS_CALLING_REFRESH_TOKEN flag.
 * On success it stores the new access token with a "Bearer " prefix and posts OnReLoginSuccess on
 * the default EventBus; on an error or an unusable result it calls MeInvoiceService.goToLogin.
 */
package unnamed;

import android.util.Log;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.LoginResultEntity;
import vn.com.cyretro.meticket.event.OnReLoginSuccess;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class ReLoginSubscriber extends Subscriber<LoginResultEntity> {
    @Override
    public void onCompleted() {
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        try {
            Log.e("Service error", "" + MISACommon.convertObjectToJson(e));
            // The flag is cleared on the error path as well, so it is not left set after a failed
            // refresh.
            MISACache.getInstance().putBoolean("IS_CALLING_REFRESH_TOKEN", false);
            MeInvoiceService.goToLogin();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onNext(LoginResultEntity loginResultEntity) {
        MISACache.getInstance().putBoolean("IS_CALLING_REFRESH_TOKEN", false);
        // A null result or an empty access token is handled the same way as an error, except that
        // nothing is logged.
        if (loginResultEntity == null || MISACommon.isNullOrEmpty(loginResultEntity.getAccess_token())) {
            MeInvoiceService.goToLogin();
        } else {
            MISACache.getInstance().putString("ACCESS_TOKEN", "Bearer " + loginResultEntity.getAccess_token());
            EventBus.getDefault().post(new OnReLoginSuccess());
        }
    }
}
