/*
 * Serves both publish-status rows of the invoice filter sheet with one listener. The tapped row's
 * id picks which check icon and background pair to flip, and each row toggles independently of the
 * other. Any id other than the two rows is ignored.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

/**
 * Toggles the "published" and "not published" rows of the sale invoice filter; the check icon's
 * visibility holds the selection, and both rows may be ticked.
 */
public class PublishStatusClickListener implements View.OnClickListener {
    public final InvoiceFilterlBottomDialog dialog;

    public PublishStatusClickListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.rlNotPublish:
                    // Only GONE counts as unticked, so an icon that is INVISIBLE is treated as
                    // ticked and gets hidden.
                    if (dialog.ivNotPublish.getVisibility() == View.GONE) {
                        dialog.ivNotPublish.setVisibility(View.VISIBLE);
                        // The background only mirrors the icon; this method reads the row's state
                        // from the icon alone.
                        dialog.lnNotPublish.setBackgroundResource(R.drawable.view_selected_filter);
                    } else {
                        dialog.ivNotPublish.setVisibility(View.GONE);
                        dialog.lnNotPublish.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
                    }
                    break;
                case R.id.rlPublished:
                    // Same toggle as the row above, for the published row's own icon and
                    // background.
                    if (dialog.ivPublished.getVisibility() == View.GONE) {
                        dialog.ivPublished.setVisibility(View.VISIBLE);
                        dialog.lnPublished.setBackgroundResource(R.drawable.view_selected_filter);
                    } else {
                        dialog.ivPublished.setVisibility(View.GONE);
                        dialog.lnPublished.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
