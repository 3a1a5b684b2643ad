/*
 * Builds a new save popup on every tap and stores it in fragment.popupSaveInvoice.
 * AddInvoicePopupListener later dismisses the popup through that field once an action is picked.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.popup.PopupSaveInvoice;

/**
 * Opens the save / save-and-publish popup below the tapped view.
 */
public class AddInvoiceMenuListener implements View.OnClickListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceMenuListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // Each tap replaces the stored reference, so only the most recently opened popup can
            // be dismissed through the fragment.
            fragment.popupSaveInvoice = new PopupSaveInvoice(fragment.getActivity(), fragment.popupListener);
            fragment.popupSaveInvoice.showAsDropDown(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
