/*
 * Debounced Butter Knife click listener for the invoice publish screen. It forwards the clicked
 * view to the fragment's onViewClicked. DebouncingOnClickListener ignores rapid repeat clicks
 * before it calls doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment_ViewBinding;

public class PublicBackClickListener extends DebouncingOnClickListener {

    public final InvoicePublicFragment_ViewBinding binding;

    public final InvoicePublicFragment fragment;

    public PublicBackClickListener(InvoicePublicFragment_ViewBinding invoicePublicFragment_viewBinding, InvoicePublicFragment fragment) {
        this.binding = invoicePublicFragment_viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
