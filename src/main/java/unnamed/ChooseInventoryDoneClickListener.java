/*
 * Done-button handler for ChooseInventoryFragment: it disables the tapped view, hides the keyboard
 * for edSearch, hands the chosen details to the fragment's listener and then pops the back stack.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;

public class ChooseInventoryDoneClickListener implements View.OnClickListener {
    public final ChooseInventoryFragment fragment;

    public ChooseInventoryDoneClickListener(ChooseInventoryFragment chooseInventoryFragment) {
        this.fragment = chooseInventoryFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            ContextCommon.hideKeyBoard(this.fragment.getActivity(), this.fragment.edSearch);
            // onDone is skipped when listDetail is null or empty, but the screen is still popped,
            // so an empty selection closes without a callback.
            if (!(this.fragment.listDetail == null || this.fragment.listDetail.isEmpty())) {
                this.fragment.listener.onDone(this.fragment.listDetail);
            }
            this.fragment.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
