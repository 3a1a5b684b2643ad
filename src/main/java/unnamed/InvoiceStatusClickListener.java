package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

/**
 * Toggles one of the invoice status rows (original, deleted, replacing, adjusting) of the sale
 * invoice filter; the check icon's visibility holds the selection, and several rows may be ticked.
 */
public class InvoiceStatusClickListener implements View.OnClickListener {
    public final InvoiceFilterlBottomDialog dialog;

    public InvoiceStatusClickListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Each row id maps to its own row and icon. Other ids fall through with no change, so
            // a new status row needs its own case here.
            switch (view.getId()) {
                case R.id.rlInvoiceRoot:
                    toggle(dialog.lnInvoiceRoot, dialog.ivInvoiceRoot);
                    break;
                case R.id.rlInvoiceDeleted:
                    toggle(dialog.lnInvoiceDeleted, dialog.ivInvoiceDeleted);
                    break;
                case R.id.rlInvoiceReplace:
                    toggle(dialog.lnInvoiceReplace, dialog.ivInvoiceReplace);
                    break;
                case R.id.rlInvoiceChange:
                    toggle(dialog.lnInvoiceChange, dialog.ivInvoiceChange);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions go to handleException and are not rethrown, so a failed tap leaves the
            // other rows as they were.
            MISACommon.handleException(e);
        }
    }

    /**
     * GONE means not selected; the background is switched together with the icon.
     */
    private void toggle(RelativeLayout row, ImageView icon) {
        // Only GONE counts as unselected. An INVISIBLE icon is treated as selected, and the next
        // tap hides it.
        if (icon.getVisibility() == View.GONE) {
            icon.setVisibility(View.VISIBLE);
            row.setBackgroundResource(R.drawable.view_selected_filter);
        } else {
            icon.setVisibility(View.GONE);
            row.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
        }
    }
}
