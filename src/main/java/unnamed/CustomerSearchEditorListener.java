/*
 * Runs a customer search when the soft keyboard's search action fires on the customer fragment's
 * search box. It stores the typed text as the fragment's search key, shows a progress dialog and
 * asks the fragment to reload its data.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;

public class CustomerSearchEditorListener implements TextView.OnEditorActionListener {
    public final CustomerFragment customerFragment;

    public CustomerSearchEditorListener(CustomerFragment customerFragment) {
        this.customerFragment = customerFragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionID, KeyEvent event) {
        try {
            // The keyboard is hidden for every editor action, including ones that are not search.
            ContextCommon.hideKeyBoard(customerFragment.getActivity(), customerFragment.edSearch);
            if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                // Get data theo filter search
                customerFragment.keySearch = customerFragment.edSearch.getText().toString();
                // The returned dialog is stored back into the fragment so that the fragment can
                // dismiss it later.
                customerFragment.progressDialog = MeInvoiceCommon.showProgressDialog(customerFragment.getActivity(), customerFragment.progressDialog);
                customerFragment.callServiceGetData(false, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Returning false reports the action as unhandled, so the platform still applies its
        // default handling.
        return false;
    }
}
