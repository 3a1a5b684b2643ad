/*
 * Click listener on the invoice detail screen whose only effect is to disable the clicked view.
 * Any exception goes to MISACommon.handleException.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

public class InvoiceDetailDisableClickListener implements View.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public InvoiceDetailDisableClickListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
