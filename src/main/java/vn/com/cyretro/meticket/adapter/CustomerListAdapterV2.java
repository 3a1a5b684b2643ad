/*
 * Shows a list of CustomerEntity rows, each wrapped in a SwipeLayout that pulls out an edit and
 * delete panel from the right edge. onCreateViewHolder inflates item_customer, and the ViewHolder
 * finds its views once and attaches click listeners built around the holder. onBindViewHolder lets
 * the swipe item manager restore the row's open state before bind fills the text. mDataset is the
 * one list behind every position: add, delete and moveEntity change it and send the matching item
 * notification, while addAll and clear change it silently. setData reconciles mDataset toward a
 * new list through those same calls.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomerInfoClickListener;
import unnamed.CustomerItemClickListener;
import unnamed.CustomerListDeleteClickListener;
import unnamed.CustomerSwipeEditListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.AvatarView;
import vn.com.cyretro.meticket.entity.CustomerEntity;

public class CustomerListAdapterV2 extends RecyclerSwipeAdapter<CustomerListAdapterV2.ViewHolder> {
    /**
     * Starts as an empty list, but the second constructor replaces it with the caller's list
     * itself rather than a copy, so changes made through either reference are seen by both.
     */
    public List<CustomerEntity> mDataset = new ArrayList<>();
    public Context mContext;
    public ItemListener itemListener;

    public CustomerListAdapterV2(Context context, ItemListener itemListener){
        mContext= context;
        this.itemListener = itemListener;
    }

    public CustomerListAdapterV2(Context context, ArrayList<CustomerEntity> data, ItemListener itemListener) {
        mContext = context;
        mDataset = data;
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCompany,tvTaxCode,tvPhone,tvAddress,tvDelete,tvEdit;
        public AvatarView ivAvatar;
        public ImageView ivInfo;
        public LinearLayout lnAddress,lnTax,lnPhone,lnContent;

        public SwipeLayout swipeLayout;
        public View      contentView;
        public CustomerListAdapterV2 adapter = CustomerListAdapterV2.this;


        public ViewHolder(View v) {
            super(v);
            this.contentView = v;
            tvCompany = (TextView) v.findViewById(R.id.tvCompanyName);
            lnTax = (LinearLayout) v.findViewById(R.id.lnTax);
            tvTaxCode = (TextView) v.findViewById(R.id.tvTaxCode);
            lnPhone = (LinearLayout) v.findViewById(R.id.lnPhone);
            tvPhone = (TextView) v.findViewById(R.id.tvPhone);
            tvAddress = (TextView) v.findViewById(R.id.tvAddress);
            lnAddress = (LinearLayout) v.findViewById(R.id.lnAddress);
            lnContent = (LinearLayout) v.findViewById(R.id.lnContent);
            tvEdit = (TextView) v.findViewById(R.id.tvEdit);
            tvDelete = (TextView) v.findViewById(R.id.tvDelete);
            ivInfo = (ImageView) v.findViewById(R.id.ivInfo);
            ivAvatar = (AvatarView) v.findViewById(R.id.ivAvatar);


            // onInfoSelected and onItemSelected are field initializers written below the
            // constructor, but Java runs instance initializers before the constructor body, so
            // both are already set here; the row root and lnContent share one listener.
            ivInfo.setOnClickListener(onInfoSelected);
            contentView.setOnClickListener(onItemSelected);
            lnContent.setOnClickListener(onItemSelected);


            /*
            swipe*/
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            // PullOut slides the panel in beside the content as it moves, and addDrag ties the
            // right edge to lnRight, so a drag from that edge reveals the edit and delete buttons.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewById(R.id.lnRight));
            tvEdit.setOnClickListener(new CustomerSwipeEditListener(this, CustomerListAdapterV2.this));
            tvDelete.setOnClickListener(new CustomerListDeleteClickListener(this, CustomerListAdapterV2.this));
        }

        public View.OnClickListener onInfoSelected = new CustomerInfoClickListener(this);
        public View.OnClickListener onItemSelected = new CustomerItemClickListener(this);

        /**
         * Binds a customer to the item views.
         * @param customerEntity customer to show
         * @param position position of the item
         */
        public void bind(CustomerEntity customerEntity, int position) {
            try {
                tvCompany.setText(customerEntity.getAccountObjectName());
                // Type 0 shows the tax-code row and hides the phone row, and any other type does
                // the reverse with the receiver mobile. Each optional row is hidden when
                // MISACommon.isNullOrEmpty reports its value empty, and visibility is set on every
                // bind because a recycled holder keeps the previous row's state.
                if (customerEntity.getAccountObjectType() == 0) {
                    lnPhone.setVisibility(View.GONE);
                    tvTaxCode.setText(MISACommon.getStringData(customerEntity.getAccountObjectTaxCode()));
                    lnTax.setVisibility(MISACommon.isNullOrEmpty(customerEntity.getAccountObjectTaxCode()) ? View.GONE : View.VISIBLE);
                } else {
                    lnTax.setVisibility(View.GONE);
                    tvPhone.setText(MISACommon.getStringData(customerEntity.getInvoiceReceiverMobile()));
                    lnPhone.setVisibility(MISACommon.isNullOrEmpty(customerEntity.getInvoiceReceiverMobile()) ? View.GONE : View.VISIBLE);
                }
                tvAddress.setText(MISACommon.getStringData(customerEntity.getAccountObjectAddress()));
                lnAddress.setVisibility(MISACommon.isNullOrEmpty(customerEntity.getAccountObjectAddress()) ? View.GONE : View.VISIBLE);
                ivAvatar.setTextAvatar(customerEntity.getAccountObjectName(), ContextCommon.getUserAvatarColor(customerEntity.getAccountObjectID(),mContext));
                // The bind-time position is stored as a tag on ivInfo and contentView and
                // rewritten on each bind, since a recycled holder would otherwise carry an old
                // index.
                ivInfo.setTag(position);
                contentView.setTag(position);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

    }

    /**
     * add new item
     *
     * @param position
     * @param item
     */
    public void add(int position, CustomerEntity item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * add items without notifying
     *
     * @param items
     */
    public void addAll(List<CustomerEntity> items) {
        mDataset.addAll(items);
    }

    /**
     * clear
     */
    public void clear() {
        mDataset.clear();
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public void delete(int position) {
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        // mItemManger comes from RecyclerSwipeAdapter and is bound first so the SwipeLayout shows
        // the open or closed state recorded for this position.
        mItemManger.bindView(viewHolder.swipeLayout, position);

        viewHolder.bind(mDataset.get(position), position);
    }


    /**
     * get position
     *
     * @param dataSet
     * @param item
     * @return index of the item, or -1 if absent
     */
    private int getPosition(List<CustomerEntity> dataSet, CustomerEntity item) {
        for (int i = 0; i < dataSet.size(); i++) {
            if (item.equals(dataSet.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /***
     * Moves an element inside the list
     *
     * @param dataSet
     * @param from
     * @param to
     */
    private void move(List<CustomerEntity> dataSet, int from, int to) {
        // remove returns the element and shifts the tail, then add inserts at to in the shortened
        // list. For example, [A, B, C] with from 0 and to 2 becomes [B, C] and then [B, C, A], the
        // same reordering that notifyItemMoved describes.
        dataSet.add(to, dataSet.remove(from));
    }

    /**
     * move Item
     *
     * @param fromPosition
     * @param toPosition
     */
    public void moveEntity(int fromPosition, int toPosition) {
        move(mDataset, fromPosition, toPosition);
        // Refresh
        notifyItemMoved(fromPosition, toPosition);
    }

    /***
     * Updates the list to the given data with item-level notifications
     *
     * @param dataSet
     */
    public void setData(List<CustomerEntity> dataSet) {
        // Pass one walks backwards so deleting index i never shifts the indices still to be
        // visited. Example: with current [A, B, C] and target [C, A], B is absent and is deleted
        // at 1, leaving [A, C].
        for (int i = mDataset.size() - 1; i >= 0; i--) {
            CustomerEntity o = mDataset.get(i);
            if (getPosition(dataSet, o) < 0) {
                delete(i);
            }
        }
        // Pass two walks the target in order, so every index below i already matches it; each item
        // is inserted at i when missing, or moved from pos to i. Continuing the example, C is
        // found at 1 and moved to 0, giving [C, A], and A already sits at 1.
        for (int i = 0; i < dataSet.size(); i++) {
            CustomerEntity o2 = dataSet.get(i);
            int pos = getPosition(mDataset, o2);
            if (pos < 0) {
                add(i, o2);
            } else {
                if (pos != i) {
                    // This passes (pos, i), which takes the found item at pos to i.
                    moveEntity(pos, i);
                }
            }
        }
    }

    public List<CustomerEntity> getData() {
        // Returns the live backing list, not a copy, so editing it directly skips every
        // notification.
        return mDataset;
    }

    /**
     * edit and delete take an index, while onInfoSelected and onSelected receive the
     * CustomerEntity itself despite their parameter names.
     */
    public interface ItemListener{
        void edit(int position);
        void delete(int position);
        void onInfoSelected(CustomerEntity position);
        void onSelected(CustomerEntity position);

    }

}
