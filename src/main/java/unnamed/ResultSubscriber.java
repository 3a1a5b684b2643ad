/*
 * Rx subscriber that passes a single service result to an OnResponse callback. Each emitted result
 * is handed, together with the callback, to processServiceResponse. Errors go to
 * processServiceError inside a try, and completion only logs.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * ResultSubscriber from service
 */
public final class ResultSubscriber extends Subscriber<ResultEntityBase> {

	public final MeInvoiceService.OnResponse callback;

	public ResultSubscriber(MeInvoiceService.OnResponse callback) {
		this.callback = callback;
	}

	@Override
	public void onNext(ResultEntityBase response) {
		// processServiceResponse decides how the callback hears about this result.
		MeInvoiceService.processServiceResponse(callback, response);
	}

	@Override
	public void onCompleted() {
		Log.e("Service", "complete");
	}

	@Override
	public void onError(Throwable throwable) {
		try {
			// An exception raised here is caught, so onError itself never throws.
			MeInvoiceService.processServiceError(throwable, callback);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
