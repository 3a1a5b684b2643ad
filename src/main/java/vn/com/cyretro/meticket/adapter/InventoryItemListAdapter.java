/*
 * Shows a read-only numbered list of inventory items, using the list and inflater from
 * BaseListAdapter and the same item_inventory_list layout as the swipe list. Each ViewHolder
 * installs on its whole row an InventoryItemListClickListener built from itself. bind writes the
 * current position into the row tag. The adapter holds an ItemListener whose single callback is
 * onSelected.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.InventoryItemListClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

public class InventoryItemListAdapter extends BaseListAdapter<InventoryItemEntity, InventoryItemListAdapter.ViewHolder> {


    public ItemListener itemListener;

    public InventoryItemListAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    /**
     * Khởi tạo phần từ cho adapter
     */
    @NonNull
    @Override
    public InventoryItemListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InventoryItemListAdapter.ViewHolder(mInflater.inflate(R.layout.item_inventory_list, parent, false));
    }

    /**
     * Set dữ liệu cho ViewHodel
     */
    @Override
    public void onBindViewHolder(@NonNull InventoryItemListAdapter.ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }


    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvInventoryName;
        public TextView tvCode;
        public TextView tvAmount;

        public View contentView;
        public InventoryItemListAdapter adapter = InventoryItemListAdapter.this;

        public View.OnClickListener onItemSelected = new InventoryItemListClickListener(this);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
            tvInventoryName = contentView.findViewById(R.id.tvInventoryName);
            tvCode = contentView.findViewById(R.id.tvCode);
            tvAmount = contentView.findViewById(R.id.tvAmount);
            contentView.setOnClickListener(onItemSelected);
        }

        public void bind(InventoryItemEntity item, int position) {
            try {
                // Numbering starts at one. position + 1 is added as an int before the string is
                // joined, so position 0 shows "1. " followed by the name.
                tvInventoryName.setText(position + 1 + ". " + MISACommon.getStringData(item.getInventoryItemName()));
                tvCode.setText(MISACommon.getStringData(item.getInventoryItemCode()));
                // The price here uses the money format, while InventoryItemAdapterV2 uses the unit
                // price format for the same field.
                tvAmount.setText(MEInvoiceApplication.decimalFormatMoney.format(item.getUnitPrice()));

                // The tag is rewritten on each bind, because recycled rows change position.
                contentView.setTag(position);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    public interface ItemListener {
        void onSelected(InventoryItemEntity invoiceEntity);
    }
}
