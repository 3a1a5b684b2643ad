/*
 * Long-click handler for an invoice list row: it reads the row position from the view's Integer
 * tag, fetches that InvoiceEntity from the adapter and passes it to itemListener.onChoose when a
 * listener is set.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InvoiceListAdapter;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

public class InvoiceItemLongClickListener implements View.OnLongClickListener {
    public final InvoiceListAdapter.ViewHolder holder;

    public InvoiceItemLongClickListener(InvoiceListAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View v) {
        // The tag must be an Integer position; a missing tag fails on unboxing.
        InvoiceEntity item = this.holder.adapter.getItem(((Integer) v.getTag()).intValue());
        if (this.holder.adapter.itemListener != null) {
            this.holder.adapter.itemListener.onChoose(item);
        }
        // Returns true even without a listener, so the long press is always consumed and no click
        // follows.
        return true;
    }
}
