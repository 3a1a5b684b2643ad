/*
 * Lists suggested period strings as tappable rows and passes the tapped string to an ItemListener.
 * Rows are inflated with the base adapter's mInflater and filled from its mData list. Each bind
 * sets the row text and a click listener for that row's string.
 */
package vn.com.cyretro.meticket.controller.issuetickets.choosedetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;

public class HistoryAdapter extends BaseListAdapter<String, HistoryAdapter.ViewHolder> {
    public ItemListener itemListener;

    public HistoryAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Indexes mData directly, so position must fall within the list the adapter currently
        // holds.
        holder.bind(mData.get(position), itemListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_suggest_period_tk, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvPeriod;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPeriod = itemView.findViewById(R.id.tvPeriod);
        }

        public void bind(String item, ItemListener itemListener) {
            try {
                tvPeriod.setText(item);
                // The click listener is replaced on every bind, so a reused row reports the string
                // it currently shows.
                tvPeriod.setOnClickListener(view -> {
                    MISACommon.disableView(view);
                    // Calls the listener passed to the adapter's constructor with the exact string
                    // shown in the row.
                    itemListener.onChoose(item);
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    public interface ItemListener {

        /**
         * Chọn item listener.
         * @param item
         */
        void onChoose(String item);
    }

}
