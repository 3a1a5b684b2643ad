package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

/**
 * The edit button of the invoice detail opens the invoice in the add screen in edit mode.
 */
public class EditClickListener implements View.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public EditClickListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The button is disabled before editInvoice runs; failures go to handleException only.
            MISACommon.disableView(v);
            fragment.editInvoice();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
