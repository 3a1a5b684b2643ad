/*
 * Forwards debounced view clicks to the customer info fragment's onClick, so the butterknife base
 * class filters rapid repeat taps before the fragment sees them.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment_ViewBinding;

public class EditCustomerClickListener2 extends DebouncingOnClickListener {
    public final EditCustomerInfoFragment fragment;
    public final EditCustomerInfoFragment_ViewBinding binding;

    public EditCustomerClickListener2(EditCustomerInfoFragment_ViewBinding binding, EditCustomerInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called by the base class only after its debounce check passes; the clicked view is passed
     * through so the fragment can tell which control fired.
     */
    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}
