/*
 * Debounced click listener that forwards each click, with the clicked view, to the customer info
 * edit fragment's onClick. That single fragment handler then serves every control bound to this
 * listener; the binding is held alongside the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment_ViewBinding;

public class EditCustomerClickListener extends DebouncingOnClickListener
{
    public final EditCustomerInfoFragment_ViewBinding binding;
    public final EditCustomerInfoFragment fragment;

    public EditCustomerClickListener(final EditCustomerInfoFragment_ViewBinding editCustomerInfoFragment_ViewBinding, final EditCustomerInfoFragment fragment)
    {
        this.binding = editCustomerInfoFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view)
    {
        this.fragment.onClick(view);
    }
}
