/*
 * ButterKnife debounced click binding that forwards clicks to EditInventoryDetailFragment.onClick,
 * passing the tapped view so the fragment can tell which control fired.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment_ViewBinding;

public class EditInventoryDetailBindingClickListener extends DebouncingOnClickListener {
    public final EditInventoryDetailFragment target;
    public final EditInventoryDetailFragment_ViewBinding binding;

    public EditInventoryDetailBindingClickListener(EditInventoryDetailFragment_ViewBinding editInventoryDetailFragment_ViewBinding, EditInventoryDetailFragment editInventoryDetailFragment) {
        this.binding = editInventoryDetailFragment_ViewBinding;
        this.target = editInventoryDetailFragment;
    }

    /**
     * The debouncing base class calls doClick only for accepted clicks, so quick repeat taps are
     * not delivered twice.
     */
    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
