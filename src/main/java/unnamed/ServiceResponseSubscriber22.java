/*
 * RxJava subscriber that sends each ResultEntityBase and the wrapped callback to
 * MeInvoiceService.processServiceResponse. It logs completion and passes stream errors to
 * processServiceError.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class ServiceResponseSubscriber22 extends Subscriber<ResultEntityBase> {
  public final MeInvoiceService.OnResponse response;

  public ServiceResponseSubscriber22(MeInvoiceService.OnResponse response) {
    this.response =response;
  }

  @Override
  public void onNext(ResultEntityBase t) {
    MeInvoiceService.processServiceResponse(response, t);
  }

  @Override
  public void onCompleted() {
    Log.e("Service", "complete");
  }

  @Override
  public void onError(Throwable e) {
    // If processServiceError itself throws, the exception goes to the shared handler, so onError
    // returns normally.
    try {
      MeInvoiceService.processServiceError(e, response);
    } catch (Exception ex) {
      MISACommon.handleException(ex);
    }
  }
}
