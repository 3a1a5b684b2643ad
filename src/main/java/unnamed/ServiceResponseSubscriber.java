/*
 * Feeds an RxJava ResultEntityBase stream into a MeInvoiceService.OnResponse handler. Each item
 * goes to processServiceResponse and errors go to processServiceError; completion is only logged.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class ServiceResponseSubscriber extends Subscriber<ResultEntityBase> {
    public final MeInvoiceService.OnResponse responseHandler;

    public ServiceResponseSubscriber(MeInvoiceService.OnResponse onResponse) {
        this.responseHandler = onResponse;
    }

    @Override
    public void onCompleted() {
        // Logged at error level under the "Service" tag; nothing else happens on completion.
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable ex) {
        // An exception thrown while handling the error is caught here so it goes to the common
        // handler rather than back into the stream.
        try {
            MeInvoiceService.processServiceError(ex, responseHandler);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onNext(ResultEntityBase resultEntityBase) {
        MeInvoiceService.processServiceResponse(responseHandler, resultEntityBase);
    }
}
