/*
 * Butter Knife click binding for AddInvoiceFragment. DebouncingOnClickListener ignores clicks that
 * follow an accepted one too quickly, and doClick passes the clicked view on to the fragment's
 * onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment_ViewBinding;

public class SaveAndPublishClickListener extends DebouncingOnClickListener {
    public final AddInvoiceFragment_ViewBinding binding;
    public final AddInvoiceFragment fragment;

    public SaveAndPublishClickListener(AddInvoiceFragment_ViewBinding binding, AddInvoiceFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
