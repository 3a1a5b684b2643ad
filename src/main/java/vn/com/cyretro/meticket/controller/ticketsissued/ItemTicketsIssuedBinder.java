/*
 * Draws one ticket record into a list row and reports taps on that row. onCreateViewHolder
 * inflates the row layout, and the holder binds its text views from it. onBindViewHolder then
 * fills those views from a TicketChecked, choosing the title and the vehicle and seat lines by
 * ticket type, and the badges by status and flags. A tap first passes the tapped view to
 * MISACommon.disableView and then hands the item to the listener, if one is set.
 */
package vn.com.cyretro.meticket.controller.ticketsissued;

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
import vn.com.cyretro.meticket.entity.TicketChecked;

public class ItemTicketsIssuedBinder extends ItemViewBinder<TicketChecked, ItemTicketsIssuedBinder.ItemTicketCheckedViewHolder> {
    /**
     * Used only to fill the vehicle and seat string templates in onBindViewHolder.
     */
    public Context context;
    /**
     * May be null, in which case a tap still runs disableView but reaches no one.
     */
    public Listener listener;

    public interface Listener {
        void onClickItem(TicketChecked item);
    }

    public ItemTicketsIssuedBinder(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTicketCheckedViewHolder holder, @NonNull TicketChecked item) {
        try {
            holder.tvTypePrintedTicket.setVisibility(View.VISIBLE);
            holder.tvCode.setText(item.InvNo);
            holder.tvDate.setText(item.getInvDateFormat());
            holder.tvPrice.setText(MISACommon.getFormatTotalAmount(item.Amount));
            // Ticket type 2 carries route, vehicle and seat details
            if (item.TicketType == 2) {
                holder.tvName.setText(item.Route);
                // Visibility is set in both branches because a reused holder would otherwise keep
                // the previous item's state.
                holder.tvVehicle.setVisibility(View.VISIBLE);
                holder.tvSeat.setVisibility(View.VISIBLE);
                holder.tvVehicle.setText(context.getString(R.string.template_ticket_issued_vehicle, item.VehicleNo));
                holder.tvSeat.setText(context.getString(R.string.template_ticket_issued_seat, item.Seat));
            } else {
                holder.tvName.setText(item.getTicketName());
                // INVISIBLE rather than GONE keeps the space these two lines take, unlike the
                // badges below.
                holder.tvVehicle.setVisibility(View.INVISIBLE);
                holder.tvSeat.setVisibility(View.INVISIBLE);
            }
            // Status 2 shows the delete marker and hides the other badges
            if (item.TicketStatus == 2) {
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvTypeTicketsChecked.setVisibility(View.GONE);
                holder.tvTypePrintedTicket.setVisibility(View.GONE);
                holder.tvTypeNote.setVisibility(View.GONE);
            } else {
                // Any other status hides the delete marker and shows each badge only when its own
                // flag is set; for example, a checked, unprinted ticket with no note shows just
                // the checked badge.
                holder.tvDelete.setVisibility(View.GONE);
                if (item.isChecked()){
                    holder.tvTypeTicketsChecked.setVisibility(View.VISIBLE);
                }else {
                    holder.tvTypeTicketsChecked.setVisibility(View.GONE);
                }

                if (item.isPrint()){
                    holder.tvTypePrintedTicket.setVisibility(View.VISIBLE);
                }else {
                    holder.tvTypePrintedTicket.setVisibility(View.GONE);
                }

                if (item.isNote()){
                    holder.tvTypeNote.setVisibility(View.VISIBLE);
                }else {
                    holder.tvTypeNote.setVisibility(View.GONE);
                }
            }
            // The listener is set again on every bind, so a tap reports the item now shown in this
            // reused row.
            holder.itemView.setOnClickListener(view -> {
            MISACommon.disableView(view);
            if (listener != null) {
                listener.onClickItem(item);
            }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ItemTicketCheckedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only for its layout parameters.
        View root = inflater.inflate(R.layout.item_tickets_checked, parent, false);
        return new ItemTicketCheckedViewHolder(root);
    }

    static class ItemTicketCheckedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        public TextView tvName;

        @BindView(R.id.tvCode)
        public TextView tvCode;

        @BindView(R.id.tvDate)
        public TextView tvDate;

        @BindView(R.id.tvType)
        public TextView tvType;

        @BindView(R.id.tvVehicle)
        public TextView tvVehicle;

        @BindView(R.id.tvSeat)
        public TextView tvSeat;

        @BindView(R.id.tvTypeTicketsChecked)
        public TextView tvTypeTicketsChecked;

        @BindView(R.id.tvTypePrintedTicket)
        public TextView tvTypePrintedTicket;

        @BindView(R.id.tvTypeNote)
        public TextView tvTypeNote;

        @BindView(R.id.tvPrice)
        public TextView tvPrice;

        @BindView(R.id.tvDelete)
        public TextView tvDelete;

        public ItemTicketCheckedViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
