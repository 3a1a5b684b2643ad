/*
 * Debounced click listener that passes each click, with the clicked view, to the invoice publish
 * fragment's onViewClicked. Rapid repeat clicks are dropped by the base class before doClick, so
 * the fragment sees one click per burst.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment;
import vn.com.cyretro.meticket.controller.invoice.InvoicePublicFragment_ViewBinding;

public class InvoicePublicClickListener extends DebouncingOnClickListener
{
    public final InvoicePublicFragment_ViewBinding binding;
    public final InvoicePublicFragment fragment;

    public InvoicePublicClickListener(final InvoicePublicFragment_ViewBinding invoicePublicFragment_ViewBinding, final InvoicePublicFragment fragment)
    {
        this.binding = invoicePublicFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view)
    {
        this.fragment.onViewClicked(view);
    }
}
