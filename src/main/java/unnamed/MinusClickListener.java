package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.ChooseInventoryAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

/**
 * Minus button of a selected item row: takes 1 off the quantity; at 0 or below the item is
 * unselected instead. The item is then reported.
 */
public class MinusClickListener implements View.OnClickListener {
    public final ChooseInventoryAdapter.ViewHolder holder;

    public MinusClickListener(ChooseInventoryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The view's tag must hold the row position as an Integer. Otherwise the cast throws,
            // the exception is caught and nothing changes.
            int position = (Integer) view.getTag();
            InventoryItemEntity item = holder.adapter.getItem(position);
            // For example, 1.5 becomes 0.5 and stays selected, 1 becomes 0 and is unselected, and
            // 0.5 is clamped from -0.5 to 0.
            double quantity = item.getQuantity() - 1;
            if (quantity <= 0) {
                item.setQuantity(0);
                item.setSelected(false);
            } else {
                item.setQuantity(quantity);
            }
            holder.adapter.notifyItemChanged(position);
            // The listener is told even when the item was just unselected.
            holder.adapter.itemListener.onAction(item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
