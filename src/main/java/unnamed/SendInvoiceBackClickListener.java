/*
 * Forwards each debounced click on the send screen's back icon to
 * SendInvoiceFragment.onViewClicked, the handler shared with the cancel, done and done-text
 * bindings, which tells them apart by the view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.SendInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.SendInvoiceFragment_ViewBinding;

/**
 * Back icon of the send screen, bound by Butter Knife to onViewClicked (debounced).
 */
public class SendInvoiceBackClickListener extends DebouncingOnClickListener {
    public final SendInvoiceFragment_ViewBinding binding;
    public final SendInvoiceFragment target;

    public SendInvoiceBackClickListener(SendInvoiceFragment_ViewBinding binding, SendInvoiceFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged; the binding field plays no part in the
        // click.
        target.onViewClicked(view);
    }
}
