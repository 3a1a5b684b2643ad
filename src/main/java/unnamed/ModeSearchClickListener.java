/*
 * Toggles search mode on the invoice list. Each click logs an analytics event and flips isSearch.
 * It then shows or hides the keyboard for edSearch, calls displayBySearch and clears the search
 * box. When leaving search with a non-empty keySearch, it resets the key and reloads from the
 * server behind a progress dialog.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;

public class ModeSearchClickListener implements View.OnClickListener {
  public final InvoiceFragment fragment;

  public ModeSearchClickListener(InvoiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    try {
      MISACommon.disableView(view);
      FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "List_Invoice_Search");
      fragment.isSearch = !fragment.isSearch;
      if (fragment.isSearch) {
        MISACommon.showKeyboardWithEditText(fragment.edSearch);
      } else {
        ContextCommon.hideKeyBoard(fragment.getActivity(), fragment.edSearch);
      }
      fragment.displayBySearch();
      // The box is cleared both when entering and when leaving search mode.
      fragment.edSearch.setText("");
      if (!fragment.isSearch) {
        // The server is reloaded only if a search key had been applied, so leaving a search that
        // was never used makes no request.
        if (!MISACommon.isNullOrEmpty(fragment.keySearch)) {
          fragment.keySearch = "";
          // showProgressDialog receives the existing dialog and its result replaces the fragment's
          // field.
          fragment.progressDialog = MeInvoiceCommon.showProgressDialog(fragment.getActivity(), fragment.progressDialog);
          fragment.getDataFromServer(false);
        }
      }
    } catch (Exception ex) {
      MISACommon.handleException(ex);
    }
  }
}
