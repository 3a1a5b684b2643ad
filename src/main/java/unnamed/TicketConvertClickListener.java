/*
 * Sends debounced clicks to the ticket conversion fragment's onViewClicked with the clicked view
 * unchanged; the butterknife base class calls doClick and drops repeated clicks until it
 * re-enables clicking.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment_ViewBinding;

public class TicketConvertClickListener extends DebouncingOnClickListener {
    public final TicketConvertFragment_ViewBinding binding;
    public final TicketConvertFragment fragment;

    public TicketConvertClickListener(TicketConvertFragment_ViewBinding binding, TicketConvertFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
