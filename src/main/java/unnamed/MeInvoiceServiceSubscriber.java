/*
 * Subscriber that passes each service result through processServiceResponse together with the
 * callback, and sends errors to processServiceError.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class MeInvoiceServiceSubscriber extends Subscriber<ResultEntityBase> {

    public final MeInvoiceService.OnResponse response;


    public MeInvoiceServiceSubscriber(MeInvoiceService.OnResponse response) {
        this.response = response;
    }

    @Override
    public void onNext(ResultEntityBase t) {
        MeInvoiceService.processServiceResponse(response, t);
    }

    @Override
    public void onCompleted() {
        // Completion is logged at error level under the tag "Service". Nothing else happens on
        // completion.
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        // Exceptions raised by error processing are caught and handed to
        // MISACommon.handleException.
        try {
            MeInvoiceService.processServiceError(e, response);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
