/*
 * Opens the VAT chooser when the VAT field of the inventory detail editor is tapped. disableView
 * is called on the tapped view first, and any exception goes to handleException.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

public class InventoryVatClickListener implements View.OnClickListener {
    public final EditInventoryDetailFragment fragment;

    public InventoryVatClickListener(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            fragment.showDialogChooseVAT();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
