/*
 * Rx subscriber that sends every result and any error from a service call to MeInvoiceService's
 * shared processing methods, together with its stored OnResponse callback. Completion only writes
 * a log line. An exception thrown while processing an error is caught and handed to
 * MISACommon.handleException.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class ServiceResponseSubscriberCopy2 extends Subscriber<ResultEntityBase> {
    public final MeInvoiceService.OnResponse response;
    public ServiceResponseSubscriberCopy2(MeInvoiceService.OnResponse _response) {
        response = _response;
    }

    @Override
    public void onNext(ResultEntityBase resultEntity) {
        MeInvoiceService.processServiceResponse(response, resultEntity);
    }

    @Override
    public void onCompleted() {
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        try {
            MeInvoiceService.processServiceError(e, response);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
