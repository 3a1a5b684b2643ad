/*
 * Routes the overview card's clicks to that card's view holder, which owns the click logic. Taps
 * in quick succession are dropped by the ButterKnife base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.adapter.viewholder.DashBoardStatusOverviewViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardStatusOverviewViewHolder_ViewBinding;

/**
 * Click on the overview card's lnFilter (bound by ButterKnife), passed to holder.onClick; debounced.
 */
public class DashBoardStatusOverviewFilterClickListener extends DebouncingOnClickListener {
    /**
     * doClick does not use this field; it only ties the listener to its binding.
     */
    public final DashBoardStatusOverviewViewHolder_ViewBinding binding;
    public final DashBoardStatusOverviewViewHolder holder;

    public DashBoardStatusOverviewFilterClickListener(DashBoardStatusOverviewViewHolder_ViewBinding binding, DashBoardStatusOverviewViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The holder gets the view itself and decides what the click means.
        holder.onClick(view);
    }
}
