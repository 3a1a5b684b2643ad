/*
 * Passes the tapped row's item from InventoryItemAdapterV2 to the adapter's itemListener. The item
 * is looked up when the row is tapped, not when it was bound.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InventoryItemAdapterV2;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

/**
 * Tap on an item row of the item list: hands the row's item to the adapter's onSelected.
 */
public class InventoryRowClickListener implements View.OnClickListener {
    public final InventoryItemAdapterV2.ViewHolder holder;

    public InventoryRowClickListener(InventoryItemAdapterV2.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // The position is read at tap time, so it follows rows moved or removed since binding.
            // A failed lookup lands in the catch below, even when no listener is set.
            InventoryItemEntity item = holder.adapter.mDataset.get(holder.getAdapterPosition());
            if (holder.adapter.itemListener != null) {
                holder.adapter.itemListener.onSelected(item);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
