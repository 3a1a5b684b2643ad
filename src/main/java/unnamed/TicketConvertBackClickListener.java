/*
 * ButterKnife debounced click listener that forwards clicks to the ticket convert fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment_ViewBinding;

public class TicketConvertBackClickListener extends DebouncingOnClickListener {
    public final TicketConvertFragment_ViewBinding binding;
    public final TicketConvertFragment fragment;

    public TicketConvertBackClickListener(TicketConvertFragment_ViewBinding binding, TicketConvertFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
