/*
 * Click listener that toggles the selection of an invoice row and notifies the adapter's item
 * listener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InvoiceSelectListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

public class InvoiceSelectItemClickListener implements View.OnClickListener {

    public final InvoiceSelectListAdapter.ViewHolder holder;

    public InvoiceSelectItemClickListener(InvoiceSelectListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The clicked view is disabled before the item is changed.
            MISACommon.disableView(view);
            // The view's tag must be an Integer adapter position. Anything else throws, and the
            // catch block below handles it.
            InvoiceEntity entity = holder.adapter.getItem((Integer) view.getTag());
            entity.setSelected(!entity.isSelected());
            // Only the changed row is redrawn, not the whole list.
            holder.adapter.notifyItemChanged((Integer) view.getTag());
            // The listener is optional. When it is absent, the toggle still happens.
            if (holder.adapter.itemListener != null) {
                holder.adapter.itemListener.onSelect(entity);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
