/*
 * Shows a list of BaseItem rows in two layouts, chosen for each position by the item's own
 * getItemViewType. Type 0 gives a single text row with a selected-mark icon, and type 1 gives a
 * grid row handled by GridViewHolder. Both kinds of holder use the ISelectItem listener: text rows
 * call it with their bound SelectItem on a tap, and grid rows receive it through their
 * constructor.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.viewholder.BaseViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.GridViewHolder;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SelectItem;

public class SelectItemAdapter extends BaseListAdapter<BaseItem, BaseViewHolder> {
    /**
     * View type values that items return from getItemViewType. Any other value makes
     * onCreateViewHolder return null.
     */
    public static final int TYPE_SING_TEXT = 0;
    public static final int TYPE_GRIDVIEW = 1;

    public ISelectItem selectItemListener;

    public SelectItemAdapter(Context context, ISelectItem iSelectItem) {
        super(context);
        this.selectItemListener = iSelectItem;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemViewType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SING_TEXT:
                return new ViewHolder(mInflater.inflate(R.layout.item_select_item, parent, false));
            case TYPE_GRIDVIEW:
                return new GridViewHolder(mInflater.inflate(R.layout.item_grid_view, parent, false), context, selectItemListener);
            // Unknown view types produce no holder.
            default:
                return null;
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public interface ISelectItem {
        void onSelect(SelectItem selectItem);
    }

    public class ViewHolder extends BaseViewHolder {
        public final SelectItemAdapter adapter = SelectItemAdapter.this;
        /**
         * The last item bound to this holder, which the click handler reports. A tap before any
         * bind passes null.
         */
        public SelectItem item;
        public View contentView;
        public TextView tvName;
        public ImageView ivSelected;

        public ViewHolder(View contentView) {
            super(contentView);
            this.contentView = contentView;
            tvName = contentView.findViewById(R.id.tvName);
            ivSelected = contentView.findViewById(R.id.ivSelected);

            // The field initializer for onItemClickListener runs before this constructor body, so
            // the listener is already assigned here.
            this.contentView.setOnClickListener(onItemClickListener);
        }

        @Override
        public void bind(BaseItem item, int position) {
            try {
                // Only SelectItem instances fill the row, and other items leave the views
                // unchanged.
                if (item instanceof SelectItem) {
                    this.item = (SelectItem) item;
                    tvName.setText(MISACommon.getStringData(this.item.getValue()));
                    // The icon shows only for selected items. Both branches set its visibility
                    // because holders are recycled.
                    if (this.item.isSelected()) {
                        ivSelected.setVisibility(View.VISIBLE);
                    } else {
                        ivSelected.setVisibility(View.GONE);
                    }
                    contentView.setTag(position);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public View.OnClickListener onItemClickListener = (View view) -> {
            // When no listener was given, taps are ignored.
            if (selectItemListener != null) {
                selectItemListener.onSelect(item);
            }
        };

    }
}
