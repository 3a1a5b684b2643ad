/*
 * Debounced Butter Knife click listener that forwards the clicked view to the invoice viewing
 * activity's onClick, so one handler in the activity decides what each view does. Rapid repeat
 * clicks are dropped before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.more.invoicesale.ViewInvoiceActivity;
import vn.com.cyretro.meticket.controller.more.invoicesale.ViewInvoiceActivity_ViewBinding;

public class ViewInvoiceBackClickListener extends DebouncingOnClickListener {

    public final ViewInvoiceActivity_ViewBinding binding;

    public final ViewInvoiceActivity activity;

    public ViewInvoiceBackClickListener(
            ViewInvoiceActivity_ViewBinding viewInvoiceActivity_viewBinding,
            ViewInvoiceActivity activity) {
        this.binding = viewInvoiceActivity_viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
