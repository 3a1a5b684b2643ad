/*
 * Adapts an RxJava subscriber to a MeInvoiceService.OnResponse callback: each result goes to
 * processServiceResponse, errors go to processServiceError, and completion is only logged.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class ResponseSubscriber extends Subscriber<ResultEntityBase> {

    public final MeInvoiceService.OnResponse response;

    public ResponseSubscriber(MeInvoiceService.OnResponse response) {
        this.response = response;
    }

    @Override
    public void onNext(ResultEntityBase result) {
        MeInvoiceService.processServiceResponse(response, result);
    }

    @Override
    public void onCompleted() {
        Log.e("Service", "complete");
    }

    @Override
    public void onError(final Throwable e) {
        try {
            MeInvoiceService.processServiceError(e, response);
        } catch (Exception e1) {
            MISACommon.handleException(e1);
        }
    }
}
