/*
 * Hands the publish status card's clicks back to its view holder, so the holder's own onClick
 * decides what a tap on that card does.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.adapter.viewholder.DashBoardPublicStatusViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardPublicStatusViewHolder_ViewBinding;

/**
 * Click on the publish status card's tvBuyMore (bound by ButterKnife), passed to holder.onClick; debounced.
 */
public class DashBoardPublicStatusBuyMoreClickListener extends DebouncingOnClickListener {
    /**
     * Kept only for the binding that made this listener; doClick never reads it.
     */
    public final DashBoardPublicStatusViewHolder_ViewBinding binding;
    public final DashBoardPublicStatusViewHolder holder;

    public DashBoardPublicStatusBuyMoreClickListener(DashBoardPublicStatusViewHolder_ViewBinding binding, DashBoardPublicStatusViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view goes through unchanged, so one handler in the holder can serve more
        // than one bound view.
        holder.onClick(view);
    }
}
