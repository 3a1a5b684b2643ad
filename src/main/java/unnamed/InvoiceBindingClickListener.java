/*
 * Click listener built by the add-invoice view binding that forwards each click to the fragment's
 * onClick. DebouncingOnClickListener drops clicks that follow too quickly after one another.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment_ViewBinding;

public class InvoiceBindingClickListener extends DebouncingOnClickListener {
    public final AddInvoiceFragment f;
    public final AddInvoiceFragment_ViewBinding binding;

    public InvoiceBindingClickListener(AddInvoiceFragment_ViewBinding binding, AddInvoiceFragment f) {
        this.binding = binding;
        this.f = f;
    }

    @Override
    public void doClick(View view) {
        this.f.onClick(view);
    }
}
