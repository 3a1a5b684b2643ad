/*
 * Shows SelectItem entries as item_time_type cells in a grid, each labelled with the item's value
 * and given a primary or gray background by its selected flag. Every view type uses the same
 * layout: onCreateViewHolder ignores viewType even though getItemViewType reports the item's own
 * value. A tap on a cell passes the item at the holder's position to the ISelectItem listener, if
 * one was given.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.GridItemClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SelectItem;

public class GridViewAdapter extends BaseListAdapter<SelectItem, GridViewAdapter.ViewHolder> {

    public SelectItemAdapter.ISelectItem selectItemListener;

    public GridViewAdapter(Context context, SelectItemAdapter.ISelectItem listener) {
        super(context);
        selectItemListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewAdapter.ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public GridViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_time_type, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public GridViewAdapter adapter = GridViewAdapter.this;
        public TextView tvTimeType;

        /**
         * Constructor
         *
         * @param itemView view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            try {
                tvTimeType = itemView.findViewById(R.id.tvTimeType);
                // getAdapterPosition is read when the tap happens, not at bind time, so the
                // reported item follows inserts and removals made after the cell was bound. The
                // null check lets the adapter work without a listener.
                itemView.setOnClickListener(v -> {
                    if (selectItemListener != null) {
                        selectItemListener.onSelect(getItem(getAdapterPosition()));
                    }
                });
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bind(SelectItem item, int position) {
            try {
                // A null value shows as an empty string, and the background is set in both
                // branches because a recycled cell keeps the previous one.
                tvTimeType.setText(item.getValue() != null ? item.getValue(): "");
                if (item.isSelected()) {
                    tvTimeType.setBackgroundResource(R.drawable.bg_light_primary_selector);
                } else {
                    tvTimeType.setBackgroundResource(R.drawable.bg_light_gray_selector);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }


        }

        public View.OnClickListener onItemClickListener = new GridItemClickListener(this);

    }
}
