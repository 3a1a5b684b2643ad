/*
 * Lists MonthEntity items in a RecyclerView, showing each display text in the primary color when
 * the month is selected and in the title color otherwise. The adapter inflates item_month for each
 * holder and binds the entity at each position from mData. Each holder routes taps to a
 * MonthItemClickListener built with the holder, and the row view carries its position as a tag.
 * Selection is read from the entity on every bind.
 */
package vn.com.cyretro.meticket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.MonthItemClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.MonthEntity;

public class MonthListAdapter extends BaseListAdapter<MonthEntity, MonthListAdapter.ViewHolder> {

    /**
     * Receiver of onSelected with the chosen index, supplied at construction.
     */
    public ItemListener itemListener;

    public MonthListAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_month, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public MonthListAdapter adapter = MonthListAdapter.this;

        /**
         * Created with this holder before the constructor body runs, so it is ready to be attached
         * below.
         */
        public View.OnClickListener onItemSelected = new MonthItemClickListener(this);

        public View contentView;
        public TextView tvDisplay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Unlike bind, the constructor has no try/catch, so a failure here propagates to the
            // caller.
            contentView = itemView;
            tvDisplay = itemView.findViewById(R.id.tvDisplay);
            contentView.setOnClickListener(onItemSelected);
        }

        public void bind(MonthEntity monthEntity, int position) {
            try {
                tvDisplay.setText(monthEntity.getDisplay());
                // nếu như được lựa chọn thì cho màu xanh.
                if (monthEntity.isSelected()){
                    tvDisplay.setTextColor(ContextCommon.getColor(context,R.color.colorPrimary));
                }else {
                    tvDisplay.setTextColor(ContextCommon.getColor(context,R.color.text_title));
                }

                // Set after the text and color, so a bind that throws leaves the previous tag.
                contentView.setTag(position);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * onSelected reports a list index rather than the entity itself.
     */
    public interface ItemListener {
        void onSelected(int index);
    }

}
