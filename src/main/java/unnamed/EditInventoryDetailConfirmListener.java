/*
 * Bridges a yes/no dialog to the inventory-detail edit screen, saving the edited detail only when
 * the user confirms.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;

/**
 * Confirm edit inventory detail listener
 */
public class EditInventoryDetailConfirmListener implements DialogYesNo.DialogListener {
    public final EditInventoryDetailFragment editDetailFragment;

    public EditInventoryDetailConfirmListener(EditInventoryDetailFragment editInventoryDetailFragment) {
        this.editDetailFragment = editInventoryDetailFragment;
    }

    @Override
    public void clickPositive() {
        editDetailFragment.onSave();
    }

    /**
     * Declining does nothing here, so the fragment's data stays as it was.
     */
    @Override
    public void clickNegative() {

    }
}
