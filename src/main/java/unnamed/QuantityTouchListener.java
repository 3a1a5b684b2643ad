/*
 * Touch handler on the quantity field of a ChooseInventoryAdapter row. On finger down, it turns
 * select-all-on-focus on only when the field is not yet focused, and records the same flag on the
 * row's item.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import vn.com.cyretro.meticket.adapter.ChooseInventoryAdapter;

public class QuantityTouchListener implements View.OnTouchListener {

    public final ChooseInventoryAdapter.ViewHolder holder;
    public final ChooseInventoryAdapter adapter;

    public QuantityTouchListener(ChooseInventoryAdapter.ViewHolder holder, ChooseInventoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            holder.tvQuantity.setSelectAllOnFocus(!holder.tvQuantity.isFocused());
            holder.adapter.getItem(holder.getAdapterPosition()).setSelectedAll(!holder.tvQuantity.isFocused());
        }
        // Returning false leaves the event unconsumed, so the field still takes focus and places
        // the cursor as usual.
        return false;
    }
}
