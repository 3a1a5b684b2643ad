/*
 * Adapter listener for the inventory list. Delete passes the position to the fragment, and
 * selection opens the add/edit screen for the chosen item in the host activity.
 */
package unnamed;

import vn.com.cyretro.meticket.adapter.InventoryItemAdapterV2;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemActivity;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemFragment;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

public class InventoryItemListener implements InventoryItemAdapterV2.ItemListener {
  public final InventoryItemFragment fragment;

  public InventoryItemListener(InventoryItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void delete(int position) {
    fragment.onDelete(position);
  }

  @Override
  public void onSelected(InventoryItemEntity item) {
    // Assumes the fragment's activity is an InventoryItemActivity; a failed cast or a missing
    // activity goes to the shared exception handler.
    try {
      ((InventoryItemActivity) fragment.getActivity()).addFragment(
          AddEditInventoryItemFragment.newInstance(true, item));
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  @Override
  public void edit(int position) {

  }
}
