package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Subscriber for the calls whose result is not a ResultEntityBase (login result, file bodies,
 * NPS and feedback results). The result is handed straight to onResponse, errors go through
 * processServiceError like every other service subscriber.
 */
public final class DataResponseSubscriber<T> extends Subscriber<T> {
    public final MeInvoiceService.OnResponse response;

    public DataResponseSubscriber(MeInvoiceService.OnResponse response) {
        this.response = response;
    }

    @Override
    public void onNext(T result) {
        // The result is passed on as it came, with no cast or null check.
        response.onResponse(result);
    }

    @Override
    public void onCompleted() {
        // Completion only logs; onResponse has already run for each result.
        Log.e("Service", "complete");
    }

    @Override
    public void onError(Throwable e) {
        try {
            // processServiceError may itself throw; that is caught here.
            MeInvoiceService.processServiceError(e, response);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
