package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment_ViewBinding;

/**
 * Butter Knife click binding of the personal tab: the fragment's onClick tells the tabs apart
 * by view.
 */
public class PersonalTabClickListener extends DebouncingOnClickListener {
    public final AddEditCustomerFragment_ViewBinding binding;
    public final AddEditCustomerFragment fragment;

    public PersonalTabClickListener(AddEditCustomerFragment_ViewBinding binding, AddEditCustomerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener passes only the first of rapid clicks. The fragment's onClick
        // then tells the personal tab apart by view.
        fragment.onClick(view);
    }
}
