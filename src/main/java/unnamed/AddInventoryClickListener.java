/*
 * Handles a click in the choose-inventory fragment by starting InventoryItemActivity from that
 * fragment. Any exception thrown while starting it goes to MISACommon.handleException instead of
 * propagating.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemActivity;

public class AddInventoryClickListener implements View.OnClickListener
{
    public final ChooseInventoryFragment fragment;

    public AddInventoryClickListener(ChooseInventoryFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            Intent intent = new Intent(fragment.getActivity(), InventoryItemActivity.class);
            // Marks this launch with the boolean extra IS_ADD_INVENTORY set to true, using the
            // fragment's host activity as the context.
            intent.putExtra("IS_ADD_INVENTORY", true);
            fragment.startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
