/*
 * Click handler built with the sales filter fragment's view binding. It extends Butter Knife's
 * debouncing listener, so taps in quick succession are dropped, and each accepted click is
 * forwarded to the fragment's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment_ViewBinding;

public class ToDateClickListener extends DebouncingOnClickListener {

	// Fields

	/** The binding. */
	public final InvoiceSaleFilterFragment_ViewBinding binding;

	/** The fragment. */
	public final InvoiceSaleFilterFragment fragment;

	// Constructor

	public ToDateClickListener(final InvoiceSaleFilterFragment_ViewBinding invoiceSaleFilterFragment_ViewBinding,
			final InvoiceSaleFilterFragment invoiceSaleFilterFragment) {
		binding = invoiceSaleFilterFragment_ViewBinding;
		fragment = invoiceSaleFilterFragment;
	}

	/**
	 * Do click.
	 *
	 * @param view the clicked view
	 */
	@Override
	public void doClick(final View view) {
		// The view itself is passed, so the fragment's shared onClick can tell which control was
		// tapped.
		fragment.onClick(view);
	}
	
	
}
