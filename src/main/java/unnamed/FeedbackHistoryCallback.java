/*
 * Service callback that dismisses the progress dialog. When the response is a non-null URL string,
 * it opens that URL with a VIEW intent started from the fragment; failures go to the shared
 * exception handler.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.MoreFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class FeedbackHistoryCallback extends MeInvoiceService.OnResponse {
  public final MoreFragment fragment;
  public final CustomProgressDialog progressDialog;

  public FeedbackHistoryCallback(MoreFragment fragment,
      CustomProgressDialog progressDialog) {
    this.fragment = fragment;
    this.progressDialog = progressDialog;
  }

  @Override
  public void onError(Throwable throwable) {
    try {
      // On error, only the dialog is dismissed and no message is shown.
      progressDialog.dismiss();
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  @Override
  public <T> void onResponse(T result) {
    try {
      progressDialog.dismiss();
      // The result must be a String; any other type throws ClassCastException, which the catch
      // passes to the handler.
      String url = (String) result;
      // A null URL dismisses the dialog without starting any intent.
      if (url != null) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        fragment.startActivity(intent);
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }
}
