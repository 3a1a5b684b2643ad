/*
 * Shows a list of HourTransport items as selectable hour chips in a RecyclerView, one item_hour
 * row per entry read by position from the base adapter's mData. Each bind paints the row from the
 * item's isSelect flag and attaches a HourTransportClickListener built from the holder and the
 * item, so row clicks are handled outside this class. The holder's adapter field lets that handler
 * reach this adapter and its itemListener.
 */
package vn.com.cyretro.meticket.controller.transporttickets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.HourTransportClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.HourTransport;

public class HourTransportAdapter extends BaseListAdapter<HourTransport, HourTransportAdapter.ViewHolder> {
    public ItemListener itemListener;

    public HourTransportAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener{
        void onClickSelect(HourTransport hourTransport);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_hour, parent, false));
    }

    @Override
    public Filter getFilter() {
        // Returning null means this adapter supplies no Filter.
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final HourTransportAdapter adapter = HourTransportAdapter.this;
        public View contentView;
        public TextView tvHour;
        public LinearLayout lnBackground;

        public ViewHolder(View view) {
            super(view);
            this.contentView = view;
            tvHour = view.findViewById(R.id.tvHour);
            lnBackground = view.findViewById(R.id.lnBackground);

        }

        /**
         * Runs for fresh and recycled holders alike, so both branches must reset the background
         * and the text color, and the click listener is replaced with one for the item now bound.
         * Without that, a reused row would keep the previous item's look or click target. Any
         * exception is caught here and handed to MISACommon.handleException.
         */
        public void bind(HourTransport hourTransport, int position) {
            try {
                tvHour.setText(hourTransport.getHour());
                if(hourTransport.isSelect()){
                    lnBackground.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_radius_15dp));
                    tvHour.setTextColor(context.getResources().getColor(R.color.white));
                }else {
                    lnBackground.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_radius_15dp_no_select));
                    tvHour.setTextColor(context.getResources().getColor(R.color.colorPrimaryTicket));
                }
                this.contentView.setOnClickListener(new HourTransportClickListener(this,hourTransport));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

}
