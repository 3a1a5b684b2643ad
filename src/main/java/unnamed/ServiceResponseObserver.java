/*
 * Rx subscriber that sends each service result, and any error, to MeInvoiceService's shared
 * processing for the given response callback.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final  class ServiceResponseObserver extends Subscriber<ResultEntityBase> {
	public final MeInvoiceService.OnResponse response;

	public ServiceResponseObserver(MeInvoiceService.OnResponse response) {
		this.response = response;
	}

	@Override
	public void onNext(ResultEntityBase baseEntity) {
		MeInvoiceService.processServiceResponse(response, baseEntity);
	}

	@Override
	public void onCompleted() {
		// Completion is only logged, at error level, under the tag Service.
		Log.e("Service", "complete");
	}

	@Override
	public void onError(Throwable e) {
		// Exceptions thrown while processing an error are caught here so they do not escape
		// onError.
		try {
			MeInvoiceService.processServiceError(e, response);
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}
}
