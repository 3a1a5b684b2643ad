/*
 * Closes the remove-invoice screen on tap by disabling the tapped view and then popping the
 * fragment back stack.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.RemoveInvoiceFragment;

public class RemoveInvoiceCloseListener implements View.OnClickListener {
    public final RemoveInvoiceFragment f;

    public RemoveInvoiceCloseListener(RemoveInvoiceFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // getFragmentManager returns null once the fragment is detached, and the resulting
            // exception goes to the handler below.
            f.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
