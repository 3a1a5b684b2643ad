package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;

/**
 * Makes the whole "inactive" row of the item form toggle its switch, not only the switch itself.
 */
public class InactiveClickListener implements View.OnClickListener {
    public final AddEditInventoryItemFragment fragment;

    public InactiveClickListener(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MISACommon.disableView(view);
        SwitchCompat switchInactive = fragment.switchInactive;
        // Setting the opposite state fires the switch's own change listener, the same as a tap on
        // the switch itself.
        switchInactive.setChecked(!switchInactive.isChecked());
    }
}
