package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleActivity;

/**
 * Search field of the used-invoice report: the clear icon shows only while there is text. The
 * search itself runs from the keyboard's search action.
 */
public class InvoiceSaleSearchWatcher implements TextWatcher {
    public final InvoiceSaleActivity activity;

    public InvoiceSaleSearchWatcher(InvoiceSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // s.toString() is the whole current text, so the icon follows the entire field and not
            // just the edited span.
            if (!MISACommon.isNullOrEmpty(s.toString())) {
                activity.ivClear.setVisibility(View.VISIBLE);
            } else {
                activity.ivClear.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
