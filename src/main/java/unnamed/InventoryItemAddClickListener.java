package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemActivity;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemFragment;

/**
 * Add icon of the item list: stacks the add form over the list, marked as opened from the list so
 * that it returns there when done.
 */
public class InventoryItemAddClickListener implements View.OnClickListener {
    public final InventoryItemFragment fragment;

    public InventoryItemAddClickListener(InventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // The keyboard is hidden before the form is stacked, so it does not stay over the new
            // form. newInstance(true) marks the list as the opener, and the cast needs
            // InventoryItemActivity as the host.
            ContextCommon.hideKeyBoard(fragment.getActivity());
            ((InventoryItemActivity) fragment.getActivity()).addFragment(AddEditInventoryItemFragment.newInstance(true));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
