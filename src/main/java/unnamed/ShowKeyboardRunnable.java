/*
 * Makes the inventory item screen's keyboard frame visible when run, so it can be posted to show
 * the keyboard later.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;

public class ShowKeyboardRunnable implements Runnable {
    public final AddEditInventoryItemFragment addEditItemFragment;

    public ShowKeyboardRunnable(AddEditInventoryItemFragment editItemFragment) {
        this.addEditItemFragment = editItemFragment;
    }

    @Override
    public void run() {
        // Only visibility changes; focus and content are left as they are.
        addEditItemFragment.frmKeyboard.setVisibility(View.VISIBLE);
    }
}
