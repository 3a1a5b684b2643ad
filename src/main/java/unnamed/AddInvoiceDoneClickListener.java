package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

/**
 * Done icon of the add-invoice toolbar: saves the invoice without publishing it.
 */
public class AddInvoiceDoneClickListener implements View.OnClickListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceDoneClickListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            fragment.saveInvoice();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
