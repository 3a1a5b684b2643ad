/*
 * Displays each checked ticket as one list row and opens that ticket's history screen when the row
 * is tapped. onCreateViewHolder inflates the row, and the holder's constructor binds its text
 * views. onBindViewHolder then fills code, date, amount and either invoice name or route with
 * vehicle and seat, and sets the note marker. Any exception while binding goes to the shared
 * handler, leaving the row partly filled.
 */
package vn.com.cyretro.meticket.controller.checktickets.binder;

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
import vn.com.cyretro.meticket.controller.historycheckticket.HistoryCheckTicketActivity;
import me.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.meticket.entity.TicketChecked;

public class ItemTicketsCheckedBinder extends ItemViewBinder<TicketChecked, ItemTicketsCheckedBinder.ItemTicketCheckedViewHolder> {
    /**
     * Used both to format the vehicle and seat templates and to start the history screen.
     */
    public Context context;
    public ItemTicketsCheckedBinder(Context context){
        this.context=context;
    }
    @Override
    public void onBindViewHolder(@NonNull ItemTicketCheckedViewHolder holder, @NonNull TicketChecked item) {
        try {
            holder.tvCode.setText(item.InvNo);
            holder.tvDate.setText(item.getInvDateFormat());
            holder.tvPrice.setText(MISACommon.getFormatTotalAmount(item.Amount));
            // Example: TicketType 1 with Route "" shows InvoiceName and hides vehicle and seat;
            // TicketType 2 always takes the route branch, even with an empty route.
            if (item.TicketType!=2&&(item.Route==null||item.Route.isEmpty())) {
                holder.tvName.setText(item.InvoiceName);
                // INVISIBLE keeps the space of the hidden views, so rows of both kinds keep the
                // same height.
                holder.tvVehicle.setVisibility(View.INVISIBLE);
                holder.tvSeat.setVisibility(View.INVISIBLE);
            } else {
                holder.tvName.setText(item.Route);
                // Visibility is reset on both branches because a reused holder may still carry the
                // previous ticket's state.
                holder.tvVehicle.setVisibility(View.VISIBLE);
                holder.tvSeat.setVisibility(View.VISIBLE);
                holder.tvVehicle.setText(context.getString(R.string.template_ticket_issued_vehicle, item.VehicleNo));
                holder.tvSeat.setText(context.getString(R.string.template_ticket_issued_seat, item.Seat));
            }
            if(item.isNote()){
                holder.tvTypeNote.setVisibility(View.VISIBLE);
            }else{
                holder.tvTypeNote.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so a recycled row always opens the ticket it
            // currently shows.
            holder.itemView.setOnClickListener(v -> {
                HistoryCheckTicketActivity.startNewActivity(context,item);
            });
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ItemTicketCheckedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        return new ItemTicketCheckedViewHolder(inflater.inflate(R.layout.item_tickets_checked,parent,false));
    }
     /**
      * The public fields are filled by ButterKnife.bind in the constructor, which needs every
      * bound id present in item_tickets_checked.
      */
     static class ItemTicketCheckedViewHolder extends RecyclerView.ViewHolder{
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
        public ItemTicketCheckedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
