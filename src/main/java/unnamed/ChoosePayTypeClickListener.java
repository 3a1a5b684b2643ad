/*
 * Opens the pay-type chooser of the invoice-adding fragment when the view is clicked. Any
 * exception is caught and passed to the common handler, so it does not escape the click callback.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

public class ChoosePayTypeClickListener implements View.OnClickListener {
    public final AddInvoiceFragment addInvoiceFragment;

    public ChoosePayTypeClickListener(AddInvoiceFragment addInvoiceFragment) {
        this.addInvoiceFragment = addInvoiceFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            addInvoiceFragment.goToChoosePayType();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
