/*
 * Forwards a delete tap on an inventory detail row to the adapter's itemListener, using the
 * clicked view's tag as the row position.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InventoryDetailAdapter;
import vn.com.cyretro.meticket.common.MISACommon;

public class DeleteClickListener implements View.OnClickListener {
    public final InventoryDetailAdapter.ViewHolder holder;

    public DeleteClickListener(InventoryDetailAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            InventoryDetailAdapter adapter = holder.adapter;
            // The tag must hold an Integer. A tag of another type, or a failure inside onDelete,
            // is caught and passed to handleException.
            Integer position = (Integer) v.getTag();
            adapter.itemListener.onDelete(position);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }
}
