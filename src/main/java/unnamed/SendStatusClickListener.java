/*
 * Click handler for the send-status filter rows in the invoice stock filter dialog. Each row
 * toggles on its own: a tap flips its check icon between gone and visible and swaps its background
 * between the selected-filter drawable and the plain gray one. The icon's visibility therefore
 * holds the row's selection state.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceStockFilterBottomDialog;

public class SendStatusClickListener implements View.OnClickListener {
  public final InvoiceStockFilterBottomDialog dialog;

  public SendStatusClickListener(InvoiceStockFilterBottomDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    try {
      int viewID = view.getId();
      switch (viewID) {
        case R.id.rlNotSend:
          // Any visibility other than GONE, including INVISIBLE, counts as selected and is
          // cleared.
          if (dialog.ivNotSend.getVisibility() == View.GONE) {
            dialog.ivNotSend.setVisibility(View.VISIBLE);
            dialog.lnNotSend.setBackgroundResource(R.drawable.view_selected_filter);
          } else {
            dialog.ivNotSend.setVisibility(View.GONE);
            dialog.lnNotSend.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
          }
          break;
        case R.id.rlSendDone:
          if (dialog.ivSendDone.getVisibility() == View.GONE) {
            dialog.ivSendDone.setVisibility(View.VISIBLE);
            dialog.lnSendDone.setBackgroundResource(R.drawable.view_selected_filter);
          } else {
            dialog.ivSendDone.setVisibility(View.GONE);
            dialog.lnSendDone.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
          }
          break;
        // Clicks from any other view are ignored.
        default:
          break;
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }
}
