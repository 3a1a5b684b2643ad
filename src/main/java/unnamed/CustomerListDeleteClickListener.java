/*
 * Delete-button handler for a swipeable customer row. It closes the row's swipe layout with
 * animation, then, if the adapter reached through the holder has an item listener, asks it to
 * delete the holder's current adapter position.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.CustomerListAdapterV2;

public class CustomerListDeleteClickListener implements View.OnClickListener {
	public final CustomerListAdapterV2.ViewHolder holder;
	public final CustomerListAdapterV2 adapter;

	public CustomerListDeleteClickListener(CustomerListAdapterV2.ViewHolder holder, CustomerListAdapterV2 adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		holder.swipeLayout.close(true);
		if (holder.adapter.itemListener != null) {
			holder.adapter.itemListener.delete(holder.getAdapterPosition());
		}
	}
}
