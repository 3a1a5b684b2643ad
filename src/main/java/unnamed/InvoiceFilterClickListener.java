/*
 * Toggles two status filter options in the invoice filter bottom dialog. For the clicked id, a
 * GONE check icon becomes visible and its container gets the selected background; otherwise the
 * icon is set to GONE and the container gets the gray background. Any other view id does nothing.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

public class InvoiceFilterClickListener implements View.OnClickListener {
    public final InvoiceFilterlBottomDialog dialog;

    public InvoiceFilterClickListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            switch (id) {
                case R.id.rlNotSend:
                    // Only GONE counts as unselected, so an INVISIBLE icon takes the else branch
                    // and becomes GONE. Example: the first click shows the icon, and a second
                    // click hides it again.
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
            }
        } catch (Exception e) {
            // Exceptions raised while toggling go to MISACommon.handleException instead of leaving
            // the click handler.
            MISACommon.handleException(e);
        }
    }
}
