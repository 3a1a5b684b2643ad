/*
 * Draws the summary row that HistoryCheckTicketActivity builds from its ticket. A non-null time
 * marks a trip: the date and number captions switch to departure date and seat, and the time and
 * vehicle lines appear. Otherwise those lines are hidden and the captions go back to the layout's
 * own text. Each holder saves that text when it is created, because recycled holders may still
 * carry trip captions.
 */
package vn.com.cyretro.meticket.controller.historycheckticket.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import me.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.meticket.entity.TicketInforChecked;

public class ItemTicketsHistoryCheckedBinder extends ItemViewBinder<TicketInforChecked, ItemTicketsHistoryCheckedBinder.ItemTicketCheckedViewHolder> {
    public Context context;

    public ItemTicketsHistoryCheckedBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ItemTicketCheckedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ItemTicketCheckedViewHolder(inflater.inflate(R.layout.item_tickets_history_checked, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTicketCheckedViewHolder holder, @NonNull TicketInforChecked item) {
        try {
            // Price, code, date and name are set for every row, trip or invoice; only the captions
            // and the time and vehicle lines differ.
            holder.tvMoney.setText(MISACommon.getFormatTotalAmount(item.getPrice()));
            holder.tvCodeTicket.setText(item.getCode());
            holder.tvDate.setText(item.getDate());
            holder.tvName.setText(item.getName());

            // Only getTime decides the branch, so a vehicle value on an item with a null time is
            // never displayed.
            if (item.getTime() != null) {
                // The trip branch sets the date and number captions. The invoice branch restores
                // the captions the layout defined.
                holder.tvTitleDate.setText(context.getString(R.string.date_departure));
                holder.tvNumberTicket.setText(context.getString(R.string.seat_no));
                holder.tvTime.setText(item.getTime());
                holder.tvVehicle.setText(item.getVehicle());
                holder.lnVehicle.setVisibility(View.VISIBLE);
                holder.lnTime.setVisibility(View.VISIBLE);
            } else {
                holder.lnVehicle.setVisibility(View.GONE);
                holder.lnTime.setVisibility(View.GONE);
                // Without this reset, a holder last used for a trip row would show the departure
                // and seat captions on an invoice row.
                holder.tvTitleDate.setText(holder.defaultTitleDate);
                holder.tvNumberTicket.setText(holder.defaultNumberTicket);

            }
        } catch (Exception ex) {
            // An exception part-way through binding goes to the handler and leaves the rest of the
            // row as it was.
            MISACommon.handleException(ex);
        }

    }

    static class ItemTicketCheckedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTiTle)
        public TextView tvTiTle;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvMoney)
        public TextView tvMoney;
        @BindView(R.id.tvTitleDate)
        public TextView tvTitleDate;
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.tvNumberTicket)
        public TextView tvNumberTicket;
        @BindView(R.id.tvCodeTicket)
        public TextView tvCodeTicket;
        @BindView(R.id.tvVehicle)
        public TextView tvVehicle;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.lnTime)
        public View lnTime;
        @BindView(R.id.lnVehicle)
        public View lnVehicle;
        /**
         * Layout captions are read once in the constructor, before any bind can change them; the
         * invoice branch writes them back.
         */
        final CharSequence defaultTitleDate;
        final CharSequence defaultNumberTicket;

        public ItemTicketCheckedViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These reads must follow ButterKnife.bind, which sets the fields read here.
            defaultTitleDate = tvTitleDate.getText();
            defaultNumberTicket = tvNumberTicket.getText();

        }
    }
}
