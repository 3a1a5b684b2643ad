/*
 * Shows a shimmering placeholder row for ItemShimmerTicketChecked items. The inflated layout's
 * root is the ShimmerFrameLayout itself, which the holder keeps, and each bind starts its shimmer
 * animation. Any failure while starting it is passed to MISACommon.handleException.
 */
package vn.com.cyretro.meticket.controller.issuetickets.binders;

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

public class ItemIssueTicketShimmerBinder extends ItemViewBinder<ItemShimmerTicketChecked, ItemIssueTicketShimmerBinder.ViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemShimmerTicketChecked item) {
        try {
            // Called on every bind, so each reused placeholder row animates again.
            holder.shimmerFrameLayout.startShimmer();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tickets_checked_shimmer, parent, false);

        return new ViewHolder(view);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ShimmerFrameLayout shimmerFrameLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires the layout's root element to be a ShimmerFrameLayout or a
            // subclass. Otherwise onCreateViewHolder throws a ClassCastException.
            shimmerFrameLayout = (ShimmerFrameLayout) itemView;
        }
    }
}
