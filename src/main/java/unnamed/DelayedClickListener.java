/*
 * Each click creates a Handler on the clicking thread's Looper and posts a DiscountKeyboardHider
 * for the fragment to run 50 ms later rather than at once.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;

public class DelayedClickListener implements View.OnClickListener {
    public final AddEditInventoryItemFragment fragment;

    public DelayedClickListener(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Handler handler = new Handler();
        handler.postDelayed(new DiscountKeyboardHider(fragment), 50L);
    }
}
