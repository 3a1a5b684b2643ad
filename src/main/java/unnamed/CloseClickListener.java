/*
 * ButterKnife debounced click binding that passes clicks on its bound view to
 * InvoiceSaleFilterFragment.onClick, along with the view that was tapped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleFilterFragment_ViewBinding;

public class CloseClickListener extends DebouncingOnClickListener {
    public final InvoiceSaleFilterFragment target;
    public final InvoiceSaleFilterFragment_ViewBinding binding;

    public CloseClickListener(InvoiceSaleFilterFragment_ViewBinding invoiceSaleFilterFragment_ViewBinding, InvoiceSaleFilterFragment invoiceSaleFilterFragment) {
        this.binding = invoiceSaleFilterFragment_ViewBinding;
        this.target = invoiceSaleFilterFragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only for the clicks it lets through, so rapid repeat
     * taps do not reach the fragment's onClick twice.
     */
    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
