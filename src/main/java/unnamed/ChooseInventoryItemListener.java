package unnamed;

import vn.com.cyretro.meticket.adapter.ChooseInventoryAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

/**
 * Item selected, unselected or its quantity changed in the picker: the invoice lines follow the
 * item and the totals bar is recomputed.
 */
public class ChooseInventoryItemListener implements ChooseInventoryAdapter.ItemListener {
    public final ChooseInventoryFragment fragment;

    public ChooseInventoryItemListener(ChooseInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(InventoryItemEntity item) {
        try {
            // The adapter has already changed the item's selection, so its current state decides
            // whether lines are added or removed.
            if (item.isSelected()) {
                fragment.processWithItemSelected(item);
            } else {
                fragment.processWithItemUnSelected(item);
            }
            // Totals are recomputed after every change, including a quantity edit on an item that
            // stays selected.
            fragment.calculateTotalQuantityAndAmount();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
