/*
 * On click, calls MISACommon.disableView on the clicked view and then flips the customer form's
 * inactive switch to the opposite of its current checked state.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;

public class InactiveSwitchClickListener implements View.OnClickListener {
    public final AddEditCustomerFragment fragment;

    public InactiveSwitchClickListener(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MISACommon.disableView(view);
        SwitchCompat switchInactive = fragment.switchInactive;
        switchInactive.setChecked(!switchInactive.isChecked());
    }
}
