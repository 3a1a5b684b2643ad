package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InvoiceUsedAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.UsedInvoice;

/**
 * Tap on a used-invoice row: the row's invoice is handed to the item listener's onSelect, which
 * opens it.
 */
public class UsedInvoiceItemClickListener implements View.OnClickListener {
    public final InvoiceUsedAdapter.ViewHolder holder;

    public UsedInvoiceItemClickListener(InvoiceUsedAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // The tag holds the row position set at bind time.
            UsedInvoice usedInvoice = holder.adapter.getItem((Integer) v.getTag());
            // Without an item listener the tap does nothing.
            if (holder.adapter.itemListener != null) {
                holder.adapter.itemListener.onSelect(usedInvoice);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
