/*
 * Back button handler for the bank list screen: it hides the keyboard opened for edSearch and then
 * pops the fragment back stack.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.BankListFragment;

public class BankListBackClickListener implements View.OnClickListener {
    public final BankListFragment fragment;

    public BankListBackClickListener(BankListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            ContextCommon.hideKeyBoard(fragment.getActivity(), fragment.edSearch);
            fragment.getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
