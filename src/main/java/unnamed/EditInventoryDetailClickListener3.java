/*
 * Butter Knife click binding for the inventory detail screen. Each click that passes
 * DebouncingOnClickListener's filter reaches doClick, which forwards the clicked view to the
 * fragment's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment_ViewBinding;

public class EditInventoryDetailClickListener3 extends DebouncingOnClickListener {
  public final EditInventoryDetailFragment_ViewBinding viewBinding;
  public final EditInventoryDetailFragment fragment;

  public EditInventoryDetailClickListener3(EditInventoryDetailFragment_ViewBinding viewBinding,
      EditInventoryDetailFragment fragment) {
    this.viewBinding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The view is passed through unchanged, and only the fragment is called here.
    fragment.onClick(view);
  }
}
