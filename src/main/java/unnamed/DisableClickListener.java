/*
 * Click listener that disables the clicked view and hides the second help panel of the add-invoice
 * fragment.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

public class DisableClickListener implements View.OnClickListener {
    public final AddInvoiceFragment fragment;

    public DisableClickListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            fragment.lnSecondHelp.setVisibility(View.GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
