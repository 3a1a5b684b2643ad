/*
 * Relays debounced clicks on TicketConvertFragment's edDate field to onViewClicked, which is
 * shared with the tvDone binding and must branch on the view. The binding is kept but takes no
 * part in the click.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment_ViewBinding;

/**
 * Butter Knife click binding of edDate in TicketConvertFragment: forwards to onViewClicked.
 */
public class TicketConvertDateFieldClickListener extends DebouncingOnClickListener {
    public final TicketConvertFragment_ViewBinding binding;
    public final TicketConvertFragment fragment;

    public TicketConvertDateFieldClickListener(TicketConvertFragment_ViewBinding binding, TicketConvertFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The date field itself is passed, so the fragment can tell this click from a tap on
        // tvDone.
        fragment.onViewClicked(view);
    }
}
