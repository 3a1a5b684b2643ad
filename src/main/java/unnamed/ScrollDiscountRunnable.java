package unnamed;

import android.graphics.Rect;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;

/**
 * Scrolls the item form so the discount field is on screen before the number pad opens under it.
 */
public class ScrollDiscountRunnable implements Runnable {
    public final AddEditInventoryItemFragment fragment;

    public ScrollDiscountRunnable(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // The enclosing scroll view scrolls just enough to show the rectangle.
            Rect rect = new Rect(0, 0, fragment.edDiscount.getWidth(), fragment.edDiscount.getHeight());
            // false lets the scroll animate instead of jumping.
            fragment.edDiscount.requestRectangleOnScreen(rect, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
