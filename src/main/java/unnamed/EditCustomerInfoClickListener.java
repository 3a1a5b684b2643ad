/*
 * Sends debounced clicks to the customer info editing fragment's onClick with the same view; the
 * butterknife base class calls doClick and drops repeated clicks until it re-enables clicking.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment_ViewBinding;

public class EditCustomerInfoClickListener extends DebouncingOnClickListener {
    public final EditCustomerInfoFragment_ViewBinding binding;
    public final EditCustomerInfoFragment fragment;

    public EditCustomerInfoClickListener(EditCustomerInfoFragment_ViewBinding binding, EditCustomerInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
