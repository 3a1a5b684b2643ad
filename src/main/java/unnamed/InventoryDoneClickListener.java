package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;

/**
 * Done icon and text of the add/edit item form: hides both keyboards and, once code and name are
 * filled in, saves the item (update in edit mode, insert otherwise).
 */
public class InventoryDoneClickListener implements View.OnClickListener {
    public final AddEditInventoryItemFragment fragment;

    public InventoryDoneClickListener(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // The keyboard is hidden before validating, so it is gone whether or not the save goes
            // ahead.
            fragment.hideKeyboard();
            // A failed check sends nothing and the form stays as filled in.
            if (fragment.validateData()) {
                // isEdit alone chooses update over insert.
                if (fragment.isEdit) {
                    fragment.callServiceUpdateInventory();
                } else {
                    fragment.callServiceAddNewInventory();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
