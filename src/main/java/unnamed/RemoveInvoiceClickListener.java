/*
 * On click, runs MISACommon.disableView on the view, hides the soft keyboard and asks
 * RemoveInvoiceFragment to validate. The removal confirmation appears only when validation passes;
 * exceptions go to MISACommon.handleException.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.RemoveInvoiceFragment;

public class RemoveInvoiceClickListener implements View.OnClickListener {
    public final RemoveInvoiceFragment fragment;

    public RemoveInvoiceClickListener(RemoveInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            ContextCommon.hideKeyBoard(this.fragment.getActivity());
            if (this.fragment.validate()) {
                this.fragment.showConfirmRemove();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }
}
