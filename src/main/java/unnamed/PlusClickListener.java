/*
 * Handles a row's plus button. It reads the row position from the view's tag, adds one to that
 * item's quantity, redraws the row and passes the item to the adapter's itemListener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.ChooseInventoryAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

/**
 * Plus button of a selected item row: adds 1 to the quantity and reports the item.
 */
public class PlusClickListener implements View.OnClickListener {
    public final ChooseInventoryAdapter.ViewHolder holder;

    public PlusClickListener(ChooseInventoryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The tag must hold the bound position as an Integer. A missing tag fails on unboxing,
            // is caught, and nothing changes. The quantity has no upper bound.
            int position = (Integer) view.getTag();
            InventoryItemEntity item = holder.adapter.getItem(position);
            item.setQuantity(item.getQuantity() + 1);
            holder.adapter.notifyItemChanged(position);
            holder.adapter.itemListener.onAction(item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
