/*
 * Debounced click listener that passes each click, with the clicked view, to the invoice convert
 * fragment's onViewClicked. Rapid repeat clicks are dropped by the base class before doClick, so
 * the fragment sees one click per burst.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.InvoiceConvertFragment;
import vn.com.cyretro.meticket.controller.invoice.InvoiceConvertFragment_ViewBinding;

public class InvoiceConvertClickListener extends DebouncingOnClickListener
{
    public final InvoiceConvertFragment_ViewBinding binding;
    public final InvoiceConvertFragment fragment;

    public InvoiceConvertClickListener(final InvoiceConvertFragment_ViewBinding invoiceConvertFragment_ViewBinding, final InvoiceConvertFragment fragment)
    {
        this.binding = invoiceConvertFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view)
    {
        this.fragment.onViewClicked(view);
    }
}
