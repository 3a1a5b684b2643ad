/*
 * A Butter Knife debouncing click listener that sends each accepted click to
 * InvoiceSaleActivity.onClick with the clicked view. DebouncingOnClickListener suppresses rapid
 * repeat clicks, and doClick reads only the activity, not the binding.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleActivity;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleActivity_ViewBinding;

public class InvoiceSaleClickListener extends DebouncingOnClickListener {
    public final InvoiceSaleActivity_ViewBinding binding;
    public final InvoiceSaleActivity activity;

    public InvoiceSaleClickListener(InvoiceSaleActivity_ViewBinding binding, InvoiceSaleActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
