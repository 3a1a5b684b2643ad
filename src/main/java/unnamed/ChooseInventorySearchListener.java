/*
 * Handles editor actions on the item picker's search box. Every editor action hides the keyboard.
 * Only IME_ACTION_SEARCH stores the box text as keySearch, shows the progress dialog and asks the
 * fragment for data with both flags false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;

/**
 * Search key of the item picker: hides the keyboard and, on the search action, reloads the first
 * page for the typed text.
 */
public class ChooseInventorySearchListener implements TextView.OnEditorActionListener {
    public final ChooseInventoryFragment fragment;

    public ChooseInventorySearchListener(ChooseInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            ContextCommon.hideKeyBoard(fragment.getActivity(), fragment.edSearch);
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragment.keySearch = fragment.edSearch.getText().toString();
                // The current dialog is passed in and the returned one replaces the field, so the
                // fragment holds the dialog that is now shown.
                fragment.progressDialog = MeInvoiceCommon.showProgressDialog(fragment.getActivity(), fragment.progressDialog);
                fragment.callServiceGetData(false, false);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Returning false leaves the action unconsumed, so the system's default handling for it
        // still runs.
        return false;
    }
}
