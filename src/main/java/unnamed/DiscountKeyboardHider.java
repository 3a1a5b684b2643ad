/*
 * Runnable that hides the soft keyboard for the discount field's inner edit text, using the
 * fragment's current activity.
 */
package unnamed;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;

public class DiscountKeyboardHider implements Runnable {
    public final AddEditInventoryItemFragment fragment;

    public DiscountKeyboardHider(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ContextCommon.hideKeyBoard(fragment.getActivity(), this.fragment.edDiscount.getEdContent());
    }
}
