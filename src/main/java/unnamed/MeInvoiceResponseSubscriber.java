/*
 * Subscriber that passes each service result through processServiceResponse together with the
 * callback, and sends errors through processServiceError.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class MeInvoiceResponseSubscriber extends Subscriber<ResultEntityBase> {
    public final MeInvoiceService.OnResponse response;

    public MeInvoiceResponseSubscriber(MeInvoiceService.OnResponse response) {
        this.response = response;
    }

    @Override
    public void onNext(ResultEntityBase t) {
        MeInvoiceService.processServiceResponse(response, t);
    }

    @Override
    public void onCompleted() {
        // Completion is only logged, at error level under the tag "Service".
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        // An exception thrown while handling the error is caught here so that it never escapes
        // onError.
        try {
            MeInvoiceService.processServiceError(e, response);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
