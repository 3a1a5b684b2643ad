/*
 * Only afterTextChanged acts: after each edit the fragment re-evaluates whether its save action is
 * enabled, and the other two hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.controller.invoice.TicketSendFragment;

/**
 * Re-checks whether TicketSendFragment can send after each edit.
 */
public class ContentChangeWatcher implements TextWatcher {
    public final TicketSendFragment fragment;

    public ContentChangeWatcher(TicketSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This runs once the Editable already holds the new text, so the check sees the edited
     * content.
     */
    @Override
    public void afterTextChanged(Editable s) {
        fragment.checkEnableDisableSave();
    }
}
