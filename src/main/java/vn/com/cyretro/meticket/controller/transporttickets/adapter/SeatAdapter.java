/*
 * Lists the chosen Seat entries, each as an item_seat row that shows the seat number next to a
 * remove icon. Tapping the icon reports the seat and its row position to the adapter's
 * ItemListener; nothing in this class changes the list itself.
 */
package vn.com.cyretro.meticket.controller.transporttickets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.Seat;

public class SeatAdapter extends BaseListAdapter<Seat, SeatAdapter.ViewHolder> {
    public ItemListener itemListener;

    public SeatAdapter(Context context, ItemListener itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener{
        void onRemoveSeat(Seat seat,int position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_seat, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public TextView tvSeat;
        public ImageView ivRemoveSeat;

        public ViewHolder(View view) {
            super(view);
            this.contentView = view;
            tvSeat = view.findViewById(R.id.tvSeat);
            ivRemoveSeat = view.findViewById(R.id.ivRemoveSeat);

        }

        /**
         * The lambda captures seat and position from this bind call, so the listener receives the
         * index the row had when it was last bound. It reads itemListener from the adapter only at
         * click time. It also runs outside the try block, so an exception thrown during the click
         * is not caught by this method.
         */
        public void bind(Seat seat, int position) {
            try {
                tvSeat.setText(seat.getNumberSeat());
                ivRemoveSeat.setOnClickListener(view -> {
                    itemListener.onRemoveSeat(seat,position);
                });
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

}
