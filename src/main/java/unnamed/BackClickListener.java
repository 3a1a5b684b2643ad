/*
 * Handles a tap on back in the customer screen. It disables the tapped view and hides the
 * keyboard. In choose mode it pops the fragment back stack; otherwise it finishes the host
 * activity.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;

public class BackClickListener implements View.OnClickListener {
  public final CustomerFragment fragment;

  public BackClickListener(CustomerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    MISACommon.disableView(view);
    ContextCommon.hideKeyBoard(fragment.getActivity());
    if (fragment.isChooseMode) {
      fragment.getFragmentManager().popBackStack();
    } else {
      fragment.getActivity().finish();
    }
  }
}
