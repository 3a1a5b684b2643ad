/*
 * Subscriber for service results: each ResultEntityBase from onNext and any error are passed, with
 * the stored listener, to MeInvoiceService's processing methods.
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
public final class ServiceResponseSubscriberCopy extends Subscriber<ResultEntityBase> {

    public final MeInvoiceService.OnResponse responseListener;

    public ServiceResponseSubscriberCopy(MeInvoiceService.OnResponse responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onNext(final ResultEntityBase rb) {
        MeInvoiceService.processServiceResponse(responseListener,rb);
    }

    @Override
    public void onCompleted() {
        // Nothing is forwarded on completion; it only logs "complete" under the "Service" tag.
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        // Any exception from error processing goes to handleException instead of propagating out
        // of the subscriber.
        try {
            MeInvoiceService.processServiceError(e, responseListener);
        } catch (Exception exx) {
            MISACommon.handleException(exx);
        }
    }
}
