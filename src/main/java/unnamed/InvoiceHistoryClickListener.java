package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.adapter.InvoiceHistoryAdapter;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Row tap of InvoiceHistoryAdapter: reports the history entry at the position kept in the row's
 * tag to the adapter's item listener.
 */
public class InvoiceHistoryClickListener implements View.OnClickListener {
    public final InvoiceHistoryAdapter.ViewHolder holder;

    public InvoiceHistoryClickListener(InvoiceHistoryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // The adapter is found through the row's parent RecyclerView on each tap. A detached
            // row has no parent, and the cast fails into handleException.
            InvoiceHistoryAdapter adapter = (InvoiceHistoryAdapter) ((RecyclerView) holder.itemView.getParent()).getAdapter();
            if (adapter != null && adapter.itemListener != null) {
                // The tag must hold an Integer position, or the cast throws.
                adapter.itemListener.onSelect(adapter.getItem((Integer) v.getTag()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
