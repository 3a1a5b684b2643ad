/*
 * A response callback for the test print screen. On success it dismisses the progress dialog,
 * builds the view pager, sets isReadyPrint and refreshes the actions. On error it only dismisses
 * the dialog and leaves isReadyPrint as it was.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.detailticket.TestPrintTicketActivity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class TicketBitmapListener extends MeInvoiceService.OnResponse {
  public final TestPrintTicketActivity activity;

  public TicketBitmapListener(TestPrintTicketActivity activity) {
    this.activity = activity;
  }

  @Override
  public <T> void onResponse(T response) {
    activity.progressDialog.dismiss();
    activity.initViewPager();
    activity.isReadyPrint = true;
    activity.setViewAction();
  }

  @Override
  public void onError(Throwable error) {
    activity.progressDialog.dismiss();
  }
}
