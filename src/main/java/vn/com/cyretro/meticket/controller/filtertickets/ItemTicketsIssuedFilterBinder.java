/*
 * Renders each TicketChecked as a row in a MultiType list. It fills the number, date, amount,
 * extension text and a name line, and toggles the status badges. Rows of ticket type 2 show the
 * route, plus vehicle and seat lines built from string templates through the stored Context. Other
 * types show the ticket name and hide those two lines while keeping their space. Ticket status 2
 * shows only the delete badge; otherwise the checked, printed and note badges each follow their
 * own flag. Taps go to the optional Listener, and binding errors go to the shared exception
 * handler.
 */
package vn.com.cyretro.meticket.controller.filtertickets;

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

public class ItemTicketsIssuedFilterBinder extends ItemViewBinder<TicketChecked, ItemTicketsIssuedFilterBinder.ItemTicketCheckedViewHolder> {

    public Context context;
    public Listener listener;

    public ItemTicketsIssuedFilterBinder(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemTicketCheckedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ItemTicketCheckedViewHolder(inflater.inflate(R.layout.item_tickets_checked, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTicketCheckedViewHolder holder, @NonNull TicketChecked itemTicketInfo) {
        try {
            // Recycled rows can carry state from an earlier ticket, so these two views are reset
            // here. lnExtension stays visible in every case. tvTypePrintedTicket is set again
            // further down on both status paths.
            holder.tvTypePrintedTicket.setVisibility(View.VISIBLE);
            holder.lnExtension.setVisibility(View.VISIBLE);
            holder.tvCode.setText(itemTicketInfo.InvNo);
            holder.tvDate.setText(itemTicketInfo.getInvDateFormat());
            holder.tvPrice.setText(MISACommon.getFormatTotalAmount(itemTicketInfo.Amount));
            holder.tvExtension.setText(itemTicketInfo.extensionDisplayFilter);


            // Example: TicketType 2 fills the vehicle and seat template lines from VehicleNo and
            // Seat. TicketType 1 marks them INVISIBLE, not GONE, so they still take up layout
            // space.
            if (itemTicketInfo.TicketType == 2) {
                holder.tvName.setText(itemTicketInfo.Route);
                holder.tvVehicle.setVisibility(View.VISIBLE);
                holder.tvSeat.setVisibility(View.VISIBLE);
                holder.tvVehicle.setText(context.getString(R.string.template_ticket_issued_vehicle, itemTicketInfo.VehicleNo));
                holder.tvSeat.setText(context.getString(R.string.template_ticket_issued_seat, itemTicketInfo.Seat));
            } else {
                holder.tvName.setText(itemTicketInfo.getTicketName());
                holder.tvVehicle.setVisibility(View.INVISIBLE);
                holder.tvSeat.setVisibility(View.INVISIBLE);
            }
            // Status 2 overrides all three flags. A ticket that is checked, printed and noted
            // still shows only tvDelete.
            if (itemTicketInfo.TicketStatus == 2) {
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvTypeTicketsChecked.setVisibility(View.GONE);
                holder.tvTypePrintedTicket.setVisibility(View.GONE);
                holder.tvTypeNote.setVisibility(View.GONE);
            } else {
                // Each badge is set both ways, not only shown, because holders are reused across
                // different tickets.
                holder.tvDelete.setVisibility(View.GONE);
                if (itemTicketInfo.isChecked()) {
                    holder.tvTypeTicketsChecked.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTypeTicketsChecked.setVisibility(View.GONE);
                }
                if (itemTicketInfo.isPrint()) {
                    holder.tvTypePrintedTicket.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTypePrintedTicket.setVisibility(View.GONE);
                }
                if (itemTicketInfo.isNote()) {
                    holder.tvTypeNote.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTypeNote.setVisibility(View.GONE);
                }
            }

            // The lambda captures this call's itemTicketInfo. Rebinding a recycled holder replaces
            // the handler, so a tap reports the ticket currently shown.
            holder.itemView.setOnClickListener(view -> {
                MISACommon.disableView(view);
                if (listener != null) {
                    listener.onClickItem(itemTicketInfo);
                }
            });

        } catch (Exception e) {
            // If a step fails part-way, the views already set keep their new values and the later
            // ones keep whatever the recycled row had.
            MISACommon.handleException(e);
        }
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
        @BindView(R.id.tvTypeTicketsChecked)
        public TextView tvTypeTicketsChecked;
        @BindView(R.id.tvTypePrintedTicket)
        public TextView tvTypePrintedTicket;
        @BindView(R.id.tvTypeNote)
        public TextView tvTypeNote;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.tvVehicle)
        public TextView tvVehicle;
        @BindView(R.id.tvSeat)
        public TextView tvSeat;
        @BindView(R.id.tvDelete)
        public TextView tvDelete;
        @BindView(R.id.tvExtension)
        public TextView tvExtension;
        @BindView(R.id.lnExtension)
        public View lnExtension;

        public ItemTicketCheckedViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface Listener {
        void onClickItem(TicketChecked itemTicketInfo);
    }
}
