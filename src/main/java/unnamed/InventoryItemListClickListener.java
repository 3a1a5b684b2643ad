package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InventoryItemListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Tap on a row of the read-only item list: hands the row's item to the adapter's listener.
 */
public class InventoryItemListClickListener implements View.OnClickListener {
    public final InventoryItemListAdapter.ViewHolder holder;

    public InventoryItemListClickListener(InventoryItemListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            if (holder.adapter.itemListener != null) {
                // The position is read at click time rather than bind time, so the item matches
                // the row even after inserts or removals above it.
                holder.adapter.itemListener.onSelected(holder.adapter.getItem(holder.getAdapterPosition()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
