/*
 * Subscriber that hands each service result straight to the callback's onResponse, without passing
 * it through processServiceResponse first.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class DirectResponseSubscriber extends Subscriber<ResultEntityBase> {
    public final MeInvoiceService.OnResponse response;

    public DirectResponseSubscriber(MeInvoiceService.OnResponse response) {
        this.response = response;
    }

    @Override
    public void onNext(ResultEntityBase t) {
        this.response.onResponse(t);
    }

    @Override
    public void onCompleted() {
        // Completion is only logged, at error level under the tag "Service".
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        // Errors go through processServiceError. Any exception thrown there is caught so that it
        // does not escape onError.
        try {
            MeInvoiceService.processServiceError(e, response);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
