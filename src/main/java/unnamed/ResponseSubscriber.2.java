package unnamed;

import android.util.Log;

import rx.Subscriber;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Each item goes to onResponse, and each error goes through processServiceError.
 */
public final class ResponseSubscriber extends Subscriber<ResultEntityBase> {
  public final MeInvoiceService.OnResponse response;

  public ResponseSubscriber(MeInvoiceService.OnResponse response) {
    this.response = response;
  }

  @Override
  public void onNext(ResultEntityBase t) {
    response.onResponse(t);
  }

  @Override
  public void onCompleted() {
    Log.e("Service", "complete");
  }

  @Override
  public void onError(Throwable e) {
    // Exceptions thrown while handling the error are caught so they do not escape onError.
    try {
      MeInvoiceService.processServiceError(e, response);
    } catch (Exception ex) {
      MISACommon.handleException(ex);
    }
  }
}
