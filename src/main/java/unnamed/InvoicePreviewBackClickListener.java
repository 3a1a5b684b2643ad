/*
 * Back-button handler for the invoice preview. It disables the clicked view, then pops the
 * fragment manager's back stack. Any exception goes to the shared handler.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoicePreviewFragment;

public class InvoicePreviewBackClickListener implements View.OnClickListener {
    public final InvoicePreviewFragment fragment;

    public InvoicePreviewBackClickListener(InvoicePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            InvoicePreviewFragment instance = this.fragment;
            instance.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
