/*
 * Rx subscriber that routes each service result and any error to the shared MeInvoiceService
 * handlers, together with the given response listener.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * subscribe service response
 *
 */
public final class ServiceResponseSubscriber5 extends Subscriber<ResultEntityBase> {

    public final MeInvoiceService.OnResponse responseListener;

    public ServiceResponseSubscriber5(MeInvoiceService.OnResponse responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onNext(final ResultEntityBase rb) {
        MeInvoiceService.processServiceResponse(responseListener,rb);
    }

    @Override
    public void onCompleted() {
        // Completion only writes a log line at error level; results have already been delivered
        // through onNext.
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        // Exceptions thrown while handling the error are caught and reported, so they do not leave
        // onError.
        try {
            MeInvoiceService.processServiceError(e, responseListener);
        } catch (Exception exx) {
            MISACommon.handleException(exx);
        }
    }
}
