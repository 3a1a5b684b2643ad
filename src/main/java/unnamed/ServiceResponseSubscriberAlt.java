/*
 * Subscriber that passes each ResultEntityBase from a service call to processServiceResponse and
 * any failure to processServiceError, both with the same OnResponse callback. onCompleted only
 * writes a log line.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class ServiceResponseSubscriberAlt extends Subscriber<ResultEntityBase> {
    public final MeInvoiceService.OnResponse responseCallback;

    public ServiceResponseSubscriberAlt(MeInvoiceService.OnResponse onResponse) {
        this.responseCallback = onResponse;
    }

    @Override
    public void onCompleted() {
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        // Any exception thrown by the error processing is caught and passed to
        // MISACommon.handleException, so it does not propagate out of onError.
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
