package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.ChooseInventoryAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

/**
 * Tap on an item row of the picker: toggles its selection (a newly selected item with no quantity
 * starts at 1), redraws the row and reports the item to the adapter's listener.
 */
public class ChooseInventoryItemSelectedListener implements View.OnClickListener {
    public final ChooseInventoryAdapter.ViewHolder holder;

    public ChooseInventoryItemSelectedListener(ChooseInventoryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The row position is kept in the tag by bind.
            int position = (Integer) view.getTag();
            InventoryItemEntity item = holder.adapter.getItem(position);
            item.setSelected(!item.isSelected());
            // Only a newly selected item is set to 1; deselecting keeps whatever quantity it had.
            if (item.isSelected() && item.getQuantity() <= 0) {
                item.setQuantity(1);
            }
            holder.adapter.notifyItemChanged(position);
            // The listener gets the item after its flag and quantity have changed, so it sees the
            // new state.
            holder.adapter.itemListener.onAction(item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
