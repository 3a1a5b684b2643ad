package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.customview.dialog.OptionInvoiceDetailBottomDialog;

/**
 * The menu button of the invoice detail opens the action sheet for this invoice; the chosen
 * action comes back through the fragment's popupListener.
 */
public class MenuClickListener implements View.OnClickListener {
    public final InvoiceDetailFragment fragment;

    public MenuClickListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // The invoice, template and popupListener are read from the fragment at tap time. The
            // sheet goes into the child fragment manager with an empty tag.
            OptionInvoiceDetailBottomDialog.newInstance(fragment.getContext(), fragment.invoice, fragment.templateEntity, fragment.popupListener)
                    .show(fragment.getChildFragmentManager(), "");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
