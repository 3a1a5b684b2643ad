/*
 * Sends clicks on a dashboard status item's filter view to the view holder's onClick. Because it
 * extends DebouncingOnClickListener, a tap that follows another too closely is dropped before
 * doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.adapter.viewholder.DashBoardPublicStatusViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardPublicStatusViewHolder_ViewBinding;

public class DashBoardPublicStatusFilterClickListener extends DebouncingOnClickListener {
    public final DashBoardPublicStatusViewHolder_ViewBinding binding;
    public final DashBoardPublicStatusViewHolder holder;

    public DashBoardPublicStatusFilterClickListener(DashBoardPublicStatusViewHolder_ViewBinding binding, DashBoardPublicStatusViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
