package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment_ViewBinding;

/**
 * Butter Knife click binding of the customer detail's more view: the fragment's onClick tells
 * the views apart.
 */
public class MoreClickListener extends DebouncingOnClickListener {
    public final CustomerDetailFragment_ViewBinding binding;
    public final CustomerDetailFragment fragment;

    public MoreClickListener(CustomerDetailFragment_ViewBinding binding, CustomerDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener passes only the first of a burst of rapid clicks, so one double
     * tap runs the fragment's onClick once.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
