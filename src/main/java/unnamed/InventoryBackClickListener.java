/*
 * Back handler of the line editor. It hides the keyboard and pops the fragment back stack, so the
 * previous fragment comes back and the editor's typed values are dropped without being saved.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Back icon of the line editor: leaves without applying the changes.
 */
public class InventoryBackClickListener implements View.OnClickListener {
    public final EditInventoryDetailFragment fragment;

    public InventoryBackClickListener(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // The keyboard is hidden before the pop, while the fragment is still attached and
            // getActivity still returns its activity.
            ContextCommon.hideKeyBoard(fragment.getActivity());
            fragment.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
