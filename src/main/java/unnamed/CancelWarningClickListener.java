package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;

/**
 * Close icon of the banner that counts the selected invoices left out of publishing.
 */
public class CancelWarningClickListener implements View.OnClickListener {
    public final InvoicePublicFragment fragment;

    public CancelWarningClickListener(InvoicePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // Only the banner is hidden. The selection and the left-out invoices are not changed.
            fragment.rlWarning.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
