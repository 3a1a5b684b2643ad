/*
 * RxJava subscriber that routes a service call's outcome to an OnResponse callback. Each emitted
 * ResultEntityBase goes to processServiceResponse, an error goes to processServiceError, and
 * completion is only logged.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class ServiceResponseSubscriber6 extends Subscriber<ResultEntityBase> {
    public final MeInvoiceService.OnResponse responseCallback;

    public ServiceResponseSubscriber6(MeInvoiceService.OnResponse onResponse) {
        this.responseCallback = onResponse;
    }

    @Override
    public void onCompleted() {
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        // Exceptions thrown while processing the error are caught here and passed to the common
        // handler instead of propagating out of onError.
        try {
            MeInvoiceService.processServiceError(e, this.responseCallback);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onNext(ResultEntityBase resultEntity) {
        MeInvoiceService.processServiceResponse(this.responseCallback, resultEntity);
    }
}
