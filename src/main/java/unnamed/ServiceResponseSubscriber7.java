/*
 * Connects an Rx subscription to a MeInvoiceService.OnResponse. Each emitted result goes through
 * processServiceResponse and any error through processServiceError, while completion is only
 * logged.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Subscriber that forwards service results and errors to a MeInvoiceService.OnResponse.
 */
public final class ServiceResponseSubscriber7 extends Subscriber<ResultEntityBase> {

    public ServiceResponseSubscriber7(MeInvoiceService.OnResponse response) {
        this.response = response;
    }

    public final MeInvoiceService.OnResponse response;

    @Override
    public void onNext(ResultEntityBase response) {
        MeInvoiceService.processServiceResponse(this.response, response);
    }

    @Override
    public void onCompleted() {
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        try {
            // An exception thrown while handling the error goes to handleException, so it does not
            // propagate out of onError.
            MeInvoiceService.processServiceError(e, response);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
