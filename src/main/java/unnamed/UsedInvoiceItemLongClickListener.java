package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InvoiceUsedAdapter;
import vn.com.cyretro.meticket.entity.UsedInvoice;

public class UsedInvoiceItemLongClickListener implements View.OnLongClickListener {

	// Fields

	/** The holder. */
	public final InvoiceUsedAdapter.ViewHolder holder;

	// Constructor

	public UsedInvoiceItemLongClickListener(final InvoiceUsedAdapter.ViewHolder holder) {
		this.holder = holder;
	}

	/**
	 * OnLongClick.
	 *
	 * @param v the v
	 * @return true, if successful
	 */
	@Override
	public boolean onLongClick(final View v) {
		// The tag must hold an Integer position set at bind time. A null or other type throws
		// here.
		final int position = (int) v.getTag();
		// get item at position
		final UsedInvoice usedInvoice = holder.adapter.getItem(position);
		if (holder.adapter.itemListener != null) {
			holder.adapter.itemListener.onChoose(usedInvoice);
		}
		// Returns true, consuming the long click, even when no listener is set.
		return true;
	}
}
