/*
 * RxJava subscriber that hands each ResultEntityBase straight to the wrapped OnResponse. It logs
 * completion and sends stream errors through MeInvoiceService.processServiceError.
 */
package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class ResponseDelegateSubscriber extends Subscriber<ResultEntityBase> {
  public final MeInvoiceService.OnResponse response;

  public ResponseDelegateSubscriber(MeInvoiceService.OnResponse response) {
    this.response =response;
  }

  @Override
  public void onNext(ResultEntityBase result) {
    response.onResponse(result);
  }

  @Override
  public void onCompleted() {
    Log.e("Service", "complete");
  }

  @Override
  public void onError(Throwable e) {
    // An exception thrown by the error processing itself goes to the shared handler, so onError
    // does not throw.
    try {
      MeInvoiceService.processServiceError(e, response);
    } catch (Exception ex) {
      MISACommon.handleException(ex);
    }
  }
}
