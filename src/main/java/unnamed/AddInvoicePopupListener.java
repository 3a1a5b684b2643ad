/*
 * Receives the action picked in the popup that AddInvoiceMenuListener opened, and routes it to one
 * of the fragment's two save paths.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.popup.PopupSaveInvoice;

/**
 * Action chosen in the save popup: save only, or save and publish.
 */
public class AddInvoicePopupListener implements PopupSaveInvoice.PopupMenuListener {
    public final AddInvoiceFragment fragment;

    public AddInvoicePopupListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int typeView) {
        try {
            // The popup is closed before either save starts. The null check covers a choice
            // arriving when no popup reference is stored.
            if (fragment.popupSaveInvoice != null) {
                fragment.popupSaveInvoice.dismiss();
            }
            switch (typeView) {
                case PopupSaveInvoice.TYPE_SAVE:
                    fragment.saveInvoice();
                    break;
                case PopupSaveInvoice.TYPE_SAVE_AND_PUBLISH:
                    fragment.saveAndPublishInvoice();
                    break;
                // Any other typeView value only closes the popup and starts no save.
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
