/*
 * Click handler that hides the template help panel of InvoiceTemplateFragment once the user
 * acknowledges it.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceTemplateFragment;

public class InvoiceTemplateUnderstandClickListener implements View.OnClickListener {
    public final InvoiceTemplateFragment fragment;

    public InvoiceTemplateUnderstandClickListener(InvoiceTemplateFragment invoiceTemplateFragment) {
        this.fragment = invoiceTemplateFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // 8 is View.GONE, so the panel also stops taking layout space.
            this.fragment.lnTemplateHelp.setVisibility(8);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
