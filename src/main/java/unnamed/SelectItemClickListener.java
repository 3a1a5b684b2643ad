/*
 * Reports a tap on a list row to the adapter's selection listener, passing the item held by the
 * row's view holder.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.SelectItemAdapter;
import vn.com.cyretro.meticket.common.MISACommon;

public class SelectItemClickListener implements View.OnClickListener {
    public final SelectItemAdapter.ViewHolder holder;

    public SelectItemClickListener(SelectItemAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // With no listener set the tap is ignored; the item is read from the holder at click
            // time, so a rebound holder reports its current item.
            if (holder.adapter.selectItemListener != null) {
                holder.adapter.selectItemListener.onSelect(holder.item);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
