/*
 * Back-button handler for the selected-inventory screen: a tap pops the top entry of the
 * fragment's back stack and does not pass the view to any helper first.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.invoice.add.InventorySelectedFragment;

public class InventorySelectedBackClickListener implements View.OnClickListener {

    // Fields

    /** The fragment. */
    public final InventorySelectedFragment fragment;

    // Constructor

    public InventorySelectedBackClickListener(InventorySelectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getFragmentManager().popBackStack();
    }

}
