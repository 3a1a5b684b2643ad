/*
 * Forwards clicks on the invoice-adding fragment's bound views to that fragment's onClick. It
 * extends Butter Knife's debouncing listener, which filters rapid repeated clicks before doClick
 * runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment_ViewBinding;

public class AddInvoiceClickListener extends DebouncingOnClickListener {
    public final AddInvoiceFragment fragment;
    public final AddInvoiceFragment_ViewBinding binding;

    public AddInvoiceClickListener(AddInvoiceFragment_ViewBinding addInvoiceFragment_ViewBinding, AddInvoiceFragment fragment) {
        this.binding = addInvoiceFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view on so the fragment can tell which bound view fired.
        fragment.onClick(view);
    }
}
