/*
 * Back-button handler for the inventory picker: a tap hands the tapped view to the shared
 * disableView helper, then pops the top entry of the fragment's back stack, so the screen below
 * returns.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;

public class ChooseInventoryBackClickListener implements View.OnClickListener {

    // Fields

    /** The fragment. */
    public final ChooseInventoryFragment fragment;

    // Constructor

    public ChooseInventoryBackClickListener(ChooseInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MISACommon.disableView(v);
        this.fragment.getFragmentManager().popBackStack();
    }

}
