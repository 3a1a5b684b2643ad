/*
 * Shows a titled grid of selectable options inside a list item. bind stores the GridItem, sets the
 * title and rebuilds the inner three-column RecyclerView with a new adapter, marking the option
 * whose type matches the item's selected position. Option taps go to the listener passed in at
 * construction, which is handed to each new adapter.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.GridViewAdapter;
import vn.com.cyretro.meticket.adapter.SelectItemAdapter;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.GridItem;
import vn.com.cyretro.meticket.entity.SelectItem;

public class GridViewHolder extends BaseViewHolder {
    public GridItem item;
    public RecyclerView rcvData;
    public TextView tvTitle;
    public SelectItemAdapter.ISelectItem listener;
    public Context context;
    public GridViewAdapter adapter;

    /**
     * Views are only looked up here; the grid is built on each bind.
     */
    public GridViewHolder(View itemView, Context context, SelectItemAdapter.ISelectItem listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        try {
            rcvData = itemView.findViewById(R.id.rcvData);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm khởi tạo recyclerview
     */
    private void initRecyclerview() {
        try {
            // Three options per row.
            rcvData.setLayoutManager(new GridLayoutManager(context, 3));
            // A new adapter is created on every bind, replacing any adapter from an earlier bind
            // of this reused holder.
            adapter = new GridViewAdapter(context, listener);
            rcvData.setAdapter(adapter);
            // Nested scrolling is off so the grid does not scroll inside the scrolling outer list.
            rcvData.setNestedScrollingEnabled(false);
            // With a null option list the new adapter gets no data.
            if (item.getValue() != null) {
                for (SelectItem temp : item.getValue()) {
                    // An option's type is compared with the selected position; only the first
                    // match is marked, and other options keep whatever flag they already had.
                    if (temp.getType() == item.getSelectedPosition()) {
                        temp.setSelected(true);
                        break;
                    }
                }
                adapter.setData(item.getValue());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void bind(BaseItem item, int position) {
        try {
            if (item instanceof GridItem) {
                this.item = (GridItem) item;
                tvTitle.setText(this.item.getTitle() != null ? this.item.getTitle() : "");
                // Must run after item is assigned, since initRecyclerview reads it.
                initRecyclerview();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
