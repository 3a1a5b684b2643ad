/*
 * Shows an editable list of inventory items, each with a swipe-to-reveal delete button, built on
 * RecyclerSwipeAdapter from the daimajia swipe library. The adapter owns mDataset and keeps the
 * RecyclerView in step through the notifyItem calls in add, delete and moveEntity. setData
 * reconciles a new list against the current one using only those three operations, so changed rows
 * animate individually instead of the whole list reloading. Each ViewHolder wires its row and
 * delete button to listener objects built from the holder, and bind stores the row position in the
 * view tag.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.InventoryRowClickListener;
import unnamed.InventoryItemDeleteClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

public class InventoryItemAdapterV2 extends RecyclerSwipeAdapter<InventoryItemAdapterV2.ViewHolder> {
    /**
     * This is the backing list. The second constructor replaces it with the caller's list, so the
     * adapter and the caller then share the same list object.
     */
    public List<InventoryItemEntity> mDataset = new ArrayList<>();
    public Context mContext;
    public ItemListener itemListener;


    public void add(int postition, InventoryItemEntity item) {
        mDataset.add(postition, item);
        notifyItemInserted(postition);
    }

    /**
     * addAll and clear change the list without notifying the RecyclerView, so the caller has to
     * refresh the view afterwards.
     */
    public void addAll(List<InventoryItemEntity> lst) {
        mDataset.addAll(lst);
    }

    public void clear() {
        mDataset.clear();
    }

    public void delete(int postition) {
        mDataset.remove(postition);
        notifyItemRemoved(postition);
    }

    /**
     * Searches linearly using equals and returns the first matching index, so with duplicates the
     * earliest one wins. Returns -1 when the item is absent.
     */
    private int getPosition(List<InventoryItemEntity> dataset, InventoryItemEntity iItem) {
        for (int index = 0; index < dataset.size(); index++) {
            if (iItem.equals(dataset.get(index))) {
                return index;
            }
        }
        return -1;
    }

    public List<InventoryItemEntity> getData() {
        return mDataset;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Moves one entry and reports the move so the RecyclerView can animate it. Both positions must
     * be valid indexes in mDataset.
     */
    public void moveEntity(int fromPosition, int toPosition) {
        move(mDataset, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removing first shifts the later items down by one, and inserting at to then leaves the
     * entity at exactly index to in the resulting list.
     */
    private void move(List<InventoryItemEntity> list, int from, int to) {
        InventoryItemEntity entity = list.remove(from);
        list.add(to, entity);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvInventoryName;
        public TextView tvCode;
        public TextView tvAmount;
        public TextView tvDelete;
        public SwipeLayout swipeLayout;
        public LinearLayout lnContent;


        public View contentView;
        public InventoryItemAdapterV2 adapter = InventoryItemAdapterV2.this;

        public View.OnClickListener onItemSelected = new InventoryRowClickListener(this);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView;
            tvInventoryName = contentView.findViewById(R.id.tvInventoryName);
            tvCode = contentView.findViewById(R.id.tvCode);
            tvAmount = contentView.findViewById(R.id.tvAmount);
            tvDelete = contentView.findViewById(R.id.tvDelete);
            swipeLayout = contentView.findViewById(R.id.swipe);
            lnContent = contentView.findViewById(R.id.lnContent);

            // The same row listener is set on the whole row and on lnContent, so a tap on either
            // one is handled the same way.
            contentView.setOnClickListener(onItemSelected);
            lnContent.setOnClickListener(onItemSelected);
            // The delete button's listener receives both the holder and this adapter.
            tvDelete.setOnClickListener(new InventoryItemDeleteClickListener(this, InventoryItemAdapterV2.this));
        }

        public void bind(InventoryItemEntity item, int position) {
            try {
                tvInventoryName.setText(MISACommon.getStringData(item.getInventoryItemName()));
                tvCode.setText(MISACommon.getStringData(item.getInventoryItemCode()));
                tvAmount.setText(MEInvoiceApplication.decimalFormatUnitPrice.format(item.getUnitPrice()));

                // The tag holds the position from this bind and is rewritten on every bind,
                // because recycled views move between positions.
                contentView.setTag(position);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }


    /**
     * Khởi tạo phần từ cho adapter
     */
    @NonNull
    @Override
    public InventoryItemAdapterV2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventory_list, parent, false);
        return new InventoryItemAdapterV2.ViewHolder(view);
    }

    /**
     * Set dữ liệu cho ViewHodel
     */
    @Override
    public void onBindViewHolder(@NonNull InventoryItemAdapterV2.ViewHolder holder, int position) {
        // mItemManger tracks the open or closed swipe state by position, so a recycled row does
        // not show another row's revealed delete button.
        mItemManger.bindView(holder.swipeLayout, position);
        holder.bind(mDataset.get(position), position);
    }



    public InventoryItemAdapterV2(Context context, ItemListener itemListener) {
        mContext = context;
        this.itemListener = itemListener;
    }

    public InventoryItemAdapterV2(Context context, ArrayList<InventoryItemEntity> items, ItemListener itemListener) {
        mContext = context;
        mDataset = items;
        this.itemListener = itemListener;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // This id must match the SwipeLayout looked up in ViewHolder, or the swipe manager cannot
        // find the swipe view in each row.
        return R.id.swipe;
    }



    /**
     * Reconciles mDataset with list in two passes, comparing items with equals. The removal pass
     * walks backwards, so deleting an index never shifts entries still waiting to be checked. The
     * second pass inserts missing items or moves existing ones to their new index. Example:
     * current [A, B, C] and new [C, A, D]. First B is deleted, giving [A, C]. Then C moves from 1
     * to 0, giving [C, A], A already sits at 1, and D is added at 2, giving [C, A, D].
     */
    public void setData(List<InventoryItemEntity> list) {
        for (int index = mDataset.size() - 1; index >= 0; index--) {
            if (getPosition(list, mDataset.get(index)) < 0) {
                delete(index);
            }
        }
        for (int index = 0; index < list.size(); index++) {
            InventoryItemEntity iItem = list.get(index);

            int position = getPosition(mDataset, iItem);
            if (position < 0) {
                add(index, iItem);
            } else if (position != index) {
                // bring the existing item to the index it has in the new list
                moveEntity(position, index);
            }
        }
    }

    public interface ItemListener {
        void onSelected(InventoryItemEntity invoiceEntity);
        void edit(int position);
        void delete(int position);

    }

}
