package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InventoryItemAdapterV2;

/**
 * Delete button revealed by swiping an item row: closes the row, then asks the listener to delete
 * the item at the row's current position.
 */
public class InventoryItemDeleteClickListener implements View.OnClickListener {
    public final InventoryItemAdapterV2.ViewHolder holder;
    public final InventoryItemAdapterV2 adapter;

    public InventoryItemDeleteClickListener(InventoryItemAdapterV2.ViewHolder holder, InventoryItemAdapterV2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.swipeLayout.close(true);
        // Without a listener the row only closes.
        if (adapter.itemListener != null) {
            // The position is read at click time, so the right item is named even after rows above
            // it moved.
            adapter.itemListener.delete(holder.getAdapterPosition());
        }
    }
}
