package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InvoiceListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * A tap on an invoice row hands the invoice to the listener's onSelect, which opens its detail.
 */
public class InvoiceItemClickListener implements View.OnClickListener {
    /**
     * Holds the row's adapter, which gives both the item and the item listener.
     */
    public final InvoiceListAdapter.ViewHolder holder;

    public InvoiceItemClickListener(InvoiceListAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        try {
            // Disabled first so a double tap does not open the detail twice. The row position is
            // the view's tag, set in bind.
            MISACommon.disableView(v);
            InvoiceEntity item = this.holder.adapter.getItem(((Integer) v.getTag()).intValue());
            // The item is read before the listener check, so a bad tag or position throws even
            // when no listener is set.
            if (this.holder.adapter.itemListener != null) {
                this.holder.adapter.itemListener.onSelect(item);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
