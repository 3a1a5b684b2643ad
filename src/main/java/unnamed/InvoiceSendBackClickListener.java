/*
 * Handles the back button on the invoice send screen. It disables the clicked view, hides the
 * keyboard from edEmail and then calls the fragment's onBackPressed; any exception goes to
 * MISACommon.handleException.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;

public class InvoiceSendBackClickListener implements View.OnClickListener {
  public final InvoiceSendFragment fragment;

  public InvoiceSendBackClickListener(InvoiceSendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    try {
      MISACommon.disableView(view);
      ContextCommon.hideKeyBoard(fragment.getActivity(), fragment.edEmail);
      fragment.onBackPressed();
    } catch (Exception ex) {
      MISACommon.handleException(ex);
    }
  }
}
