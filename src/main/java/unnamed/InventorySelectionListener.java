/*
 * Routes an inventory item toggled in the choose-inventory adapter to the selected-items fragment.
 * The item's isSelected() state picks which fragment handler runs, and exceptions from either
 * handler go to MISACommon.handleException rather than back to the adapter.
 */
package unnamed;

import vn.com.cyretro.meticket.adapter.ChooseInventoryAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InventorySelectedFragment;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

public class InventorySelectionListener implements ChooseInventoryAdapter.ItemListener
{
    public final InventorySelectedFragment fragment;

    public InventorySelectionListener(InventorySelectedFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onAction(InventoryItemEntity item) {
        try {
            // The branch uses the item's isSelected() value at the moment of the callback.
            if (item.isSelected()) {
                fragment.processWithItemSelected(item);
            } else {
                fragment.processWithItemUnSelected(item);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
