/*
 * Passes debounced clicks on invoice conversion controls to the fragment's onViewClicked, letting
 * the butterknife base class drop rapid repeat taps. The binding is held alongside the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.InvoiceConvertFragment;
import vn.com.cyretro.meticket.controller.invoice.InvoiceConvertFragment_ViewBinding;

public class InvoiceConvertClickListener2 extends DebouncingOnClickListener {
    public final InvoiceConvertFragment fragment;
    public final InvoiceConvertFragment_ViewBinding binding;

    public InvoiceConvertClickListener2(InvoiceConvertFragment_ViewBinding binding, InvoiceConvertFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The clicked view is passed unchanged, so one handler in the fragment can branch on the
     * view's id.
     */
    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
