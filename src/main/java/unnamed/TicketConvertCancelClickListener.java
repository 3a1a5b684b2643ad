/*
 * Passes debounced clicks from the ticket conversion screen to the fragment's onViewClicked, so
 * the butterknife base class filters rapid repeat taps before the fragment handles them.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment_ViewBinding;

public class TicketConvertCancelClickListener extends DebouncingOnClickListener {
    public final TicketConvertFragment_ViewBinding binding;
    public final TicketConvertFragment fragment;

    public TicketConvertCancelClickListener(TicketConvertFragment_ViewBinding binding, TicketConvertFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The clicked view is passed unchanged, so the fragment can tell which control fired by its
     * id.
     */
    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
