/*
 * A Butter Knife debouncing click listener that sends each accepted click to
 * InvoiceDetailFragment.onClickView with the clicked view. DebouncingOnClickListener suppresses
 * rapid repeat clicks, and doClick reads only the fragment, not the binding.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment_ViewBinding;

public class InvoiceDetailClickListener extends DebouncingOnClickListener {
    public final InvoiceDetailFragment_ViewBinding binding;
    public final InvoiceDetailFragment fragment;

    public InvoiceDetailClickListener(InvoiceDetailFragment_ViewBinding binding, InvoiceDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickView(view);
    }
}
