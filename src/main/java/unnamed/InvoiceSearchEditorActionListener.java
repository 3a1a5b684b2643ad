/*
 * Runs an invoice search from the keyboard's search action. The keyboard is hidden for every
 * editor action, but only the search action stores the query, shows a progress dialog and reloads
 * the list.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;

public class InvoiceSearchEditorActionListener implements
        TextView.OnEditorActionListener {
    public final InvoiceFragment fragment;

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            // The keyboard is hidden before actionId is checked, so it also closes on other
            // actions.
            ContextCommon.hideKeyBoard(fragment.getActivity(), fragment.edSearch);
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query is stored untrimmed in keySearch, so getDataFromServer can read it.
                fragment.keySearch = fragment.edSearch.getText().toString();
                // showProgressDialog gets the current dialog and returns the one to keep, which
                // replaces the fragment's field.
                fragment.progressDialog = MeInvoiceCommon.showProgressDialog(fragment
                        .getActivity(), fragment.progressDialog);

                fragment.getDataFromServer(false);
            }
            // Returning false leaves the action unconsumed, so the default IME handling also runs.
            return false;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    public InvoiceSearchEditorActionListener(InvoiceFragment fragment) {
        this.fragment = fragment;
    }
}
