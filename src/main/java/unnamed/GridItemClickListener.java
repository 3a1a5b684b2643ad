/*
 * Sends a click on a grid cell to the adapter's selection listener, passing the item at the
 * holder's current adapter position, after MISACommon.disableView runs on the clicked view.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.GridViewAdapter;
import vn.com.cyretro.meticket.common.MISACommon;

public class GridItemClickListener implements View.OnClickListener {
    public final GridViewAdapter.ViewHolder holder;

    public GridItemClickListener(GridViewAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // When no listener is set, the click has no effect.
            if (this.holder.adapter.selectItemListener != null) {
                this.holder.adapter.selectItemListener.onSelect(this.holder.adapter.getItem(this.holder.getAdapterPosition()));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }
}
