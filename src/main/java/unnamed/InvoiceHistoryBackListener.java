/*
 * Handles the back button of the invoice history detail screen by popping the fragment back stack.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceHistoryDetailFragment;

public class InvoiceHistoryBackListener implements View.OnClickListener {
    public final InvoiceHistoryDetailFragment historyFragment;

    public InvoiceHistoryBackListener(InvoiceHistoryDetailFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // getFragmentManager returns null when the fragment is detached; the resulting
            // exception is caught and logged rather than crashing the app.
            historyFragment.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
