/*
 * Finishes the activity that hosts InvoiceDetailFragment, first running MISACommon.disableView on
 * the clicked view. Any exception, such as a detached fragment whose getActivity returns null,
 * goes to MISACommon.handleException.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

public class InvoiceDetailBackClickListener implements View.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public InvoiceDetailBackClickListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            this.fragment.getActivity().finish();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }
}
