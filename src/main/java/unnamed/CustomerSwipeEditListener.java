/*
 * Handles the edit action in a swiped customer row. It closes the row's swipe layout with
 * animation. Then, if the adapter has an item listener, it passes that listener the row's current
 * adapter position for editing.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.CustomerListAdapterV2;

public class CustomerSwipeEditListener implements View.OnClickListener {
    public final CustomerListAdapterV2.ViewHolder viewHolder;
    public final CustomerListAdapterV2 adapter;

    public CustomerSwipeEditListener(CustomerListAdapterV2.ViewHolder viewHolder, CustomerListAdapterV2 adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.viewHolder.swipeLayout.close(true);
        if (this.adapter.itemListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row is being
            // removed or is waiting for layout.
            this.adapter.itemListener.edit(this.viewHolder.getAdapterPosition());
        }
    }
}
