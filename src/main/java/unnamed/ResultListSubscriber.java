/*
 * Rx subscriber that passes a list of service results to an OnResponse callback. Each emitted list
 * goes straight to onResponse without going through processServiceResponse. Errors go to
 * processServiceError, and completion only writes a log line.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * ResultListSubscriber from service
 */
public final class ResultListSubscriber extends Subscriber<ArrayList<ResultEntityBase>> {
	public final MeInvoiceService.OnResponse callback;

	public ResultListSubscriber(MeInvoiceService.OnResponse callback) {
		this.callback = callback;
	}

	@Override
	public void onNext(ArrayList<ResultEntityBase> list) {
		this.callback.onResponse(list);
	}

	@Override
	public void onCompleted() {
		// The callback is not told about completion.
		Log.e("Service", "complete");
	}

	@Override
	public void onError(Throwable throwable) {
		try {
			// Any exception from processing the error, including one thrown by the callback, goes
			// to the shared handler instead of escaping onError.
			MeInvoiceService.processServiceError(throwable, this.callback);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
