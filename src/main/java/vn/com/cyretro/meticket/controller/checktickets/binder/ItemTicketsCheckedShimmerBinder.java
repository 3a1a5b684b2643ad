/*
 * Shows a shimmering placeholder row in the checked-ticket list while real rows are not yet shown.
 * Each bind restarts the shimmer animation on the row.
 */
package vn.com.cyretro.meticket.controller.checktickets.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import me.drakeet.multitype.ItemViewBinder;
import com.facebook.shimmer.ShimmerFrameLayout;
import vn.com.cyretro.meticket.entity.ItemShimmerTicketChecked;

public class ItemTicketsCheckedShimmerBinder extends ItemViewBinder<ItemShimmerTicketChecked,ItemTicketsCheckedShimmerBinder.ViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemShimmerTicketChecked item) {
        try{
            // Called on every bind, because a recycled placeholder row may have had its animation
            // stopped.
            holder.shimmerFrameLayout.startShimmer();
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout's root view must be a ShimmerFrameLayout, or the cast in the holder throws
        // ClassCastException.
        return new ViewHolder(inflater.inflate(R.layout.item_tickets_checked_shimmer,parent,false));
    }
    protected class ViewHolder extends RecyclerView.ViewHolder{
        public ShimmerFrameLayout shimmerFrameLayout;
        public ViewHolder(@NonNull View view) {
            super(view);
            shimmerFrameLayout= (ShimmerFrameLayout) view;

        }
    }
}
