/*
 * Click handler that pops the fragment manager's back stack, leaving SelectItemFragment without
 * calling its selection listener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;

/**
 * Back icon of the option list: closes it without choosing.
 */
public class SelectItemBackListener implements View.OnClickListener {
    public final SelectItemFragment fragment;

    public SelectItemBackListener(SelectItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // popBackStack is asynchronous: it removes the top entry on the fragment manager's
            // next pass, not within this call.
            fragment.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
