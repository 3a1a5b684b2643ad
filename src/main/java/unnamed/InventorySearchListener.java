/*
 * Editor action handler for the inventory search box. On any editor action it hides the keyboard.
 * On the search action it also stores the typed text as the fragment's search key, shows a
 * progress dialog and asks the fragment to reload its data.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemFragment;

public class InventorySearchListener implements TextView.OnEditorActionListener {
    public final InventoryItemFragment fragment;

    public InventorySearchListener(InventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            ContextCommon.hideKeyBoard(fragment.getActivity(), fragment.edSearch);
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragment.keySearch = fragment.edSearch.getText().toString();
                fragment.progressDialog = MeInvoiceCommon.showProgressDialog(fragment.getActivity(), fragment.progressDialog);
                //// Api search inventory item
                fragment.callServiceGetData(false, false);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
