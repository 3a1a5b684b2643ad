/*
 * RxJava subscriber that passes each service result and any stream error to the service's response
 * and error processing, with the listener given at construction.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class ServiceResponseSubscriberB extends Subscriber<ResultEntityBase> {
    public final MeInvoiceService.OnResponse listener;

    public ServiceResponseSubscriberB(MeInvoiceService.OnResponse listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onNext(ResultEntityBase response) {
        MeInvoiceService.processServiceResponse(listener, response);
    }

    @Override
    public void onError(Throwable e) {
        // A failure inside error processing is caught and sent to the shared exception handler
        // instead of propagating.
        try {
            MeInvoiceService.processServiceError(e, listener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onCompleted() {
        // Completion writes one error-level log line and leaves the listener untouched.
        Log.e("Service", "complete");
    }
}
