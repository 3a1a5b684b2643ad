/*
 * Forwards the warning banner's close click, once debounced, to SendInvoiceFragment.onViewClicked.
 * The fragment uses the same handler for the back, done and done-text views, so it must branch on
 * the view it receives.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.SendInvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.SendInvoiceFragment_ViewBinding;

/**
 * Close icon of the warning banner, bound by Butter Knife to onViewClicked (debounced).
 */
public class SendInvoiceCancelClickListener extends DebouncingOnClickListener {
    public final SendInvoiceFragment_ViewBinding binding;
    public final SendInvoiceFragment target;

    public SendInvoiceCancelClickListener(SendInvoiceFragment_ViewBinding binding, SendInvoiceFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The binding is only kept; the click always goes to the fragment.
        target.onViewClicked(view);
    }
}
