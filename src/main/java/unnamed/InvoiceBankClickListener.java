/*
 * Reports the tapped bank of InvoiceBankAdapter to its itemListener. With no listener set, the tap
 * does nothing beyond MISACommon.disableView.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InvoiceBankAdapter;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Tap on a bank of the bank grid: hands that bank to the adapter's listener.
 */
public class InvoiceBankClickListener implements View.OnClickListener {
    public final InvoiceBankAdapter.ViewHolder holder;

    public InvoiceBankClickListener(InvoiceBankAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            if (holder.adapter.itemListener != null) {
                // The bank is fetched by the holder's current adapter position at tap time, not by
                // a position captured when the row was bound.
                holder.adapter.itemListener.onSelected(holder.adapter.getItem(holder.getAdapterPosition()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
