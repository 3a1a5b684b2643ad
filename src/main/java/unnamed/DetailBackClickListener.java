/*
 * Back-click handler for the customer detail fragment. It disables the tapped view, pops the
 * fragment back stack, and hands any exception to the shared handler.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailByInvoiceFragment;

public class DetailBackClickListener implements View.OnClickListener {
  public final CustomerDetailByInvoiceFragment fragment;

  public DetailBackClickListener(CustomerDetailByInvoiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    try {
      MISACommon.disableView(v);

      fragment.getFragmentManager().popBackStack();
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }
}
