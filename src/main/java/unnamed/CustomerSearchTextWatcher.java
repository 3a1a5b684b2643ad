package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;

/**
 * Search box watcher of CustomerFragment: the clear icon shows while the box has text. Emptying
 * the box, by hand or with the clear icon, drops the last search and reloads the whole list; the
 * search itself runs from the keyboard search action.
 */
public class CustomerSearchTextWatcher implements TextWatcher {
    public final CustomerFragment fragment;

    public CustomerSearchTextWatcher(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            fragment.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            // Reloads only when a search was active; typing, or emptying an already unfiltered
            // box, does not.
            if (s.length() == 0 && !MISACommon.isNullOrEmpty(fragment.keySearch)) {
                // Reset before the reload, so a further empty edit does not start another one.
                fragment.keySearch = "";
                // The returned dialog is stored back so the list callback can dismiss it.
                fragment.progressDialog = MeInvoiceCommon.showProgressDialog(fragment.getActivity(), fragment.progressDialog);
                fragment.callServiceGetData(false, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
