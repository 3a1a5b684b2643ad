/*
 * Back-button handler for InventoryItemFragment that disables the tapped view and finishes the
 * hosting activity. There is no catch here, so a null getActivity() would throw.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemFragment;

public class InventoryItemBackClickListener implements View.OnClickListener {

    public final InventoryItemFragment fragment;

    public InventoryItemBackClickListener(InventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MISACommon.disableView(view);
        fragment.getActivity().finish();
    }
}
