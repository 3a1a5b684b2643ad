/*
 * Only afterTextChanged acts, so the check runs on the text after the change has been applied; the
 * other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;

/**
 * Re-checks whether InvoiceSendFragment can send after each edit.
 */
public class InvoiceSendContentWatcher implements TextWatcher {
    public final InvoiceSendFragment fragment;

    public InvoiceSendContentWatcher(InvoiceSendFragment fragment) {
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
        // The edited text is not passed on; checkEnableDisableSave takes no argument and runs once
        // per change.
        fragment.checkEnableDisableSave();
    }
}
