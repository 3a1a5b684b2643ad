/*
 * Rx subscriber that passes each service result and any error to MeInvoiceService's shared
 * processing for its response callback.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class ServiceResponseSubscriber9 extends Subscriber<ResultEntityBase> {
	public final MeInvoiceService.OnResponse response;

	public ServiceResponseSubscriber9(MeInvoiceService.OnResponse response) {
		this.response = response;
	}

	@Override
	public void onNext(ResultEntityBase baseEntity) {
		MeInvoiceService.processServiceResponse(response, baseEntity);
	}

	@Override
	public void onCompleted() {
		// Completion is only logged, at error level, with the tag Service.
		Log.e("Service", "complete");
	}

	@Override
	public void onError(Throwable e) {
		// Any exception thrown while the error is processed is caught here and sent to the shared
		// handler.
		try {
			MeInvoiceService.processServiceError(e, response);
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}
}
