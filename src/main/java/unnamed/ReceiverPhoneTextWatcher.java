/*
 * Mirrors edits into the edPhone field while it still matches edPhoneBuyer. The match is checked
 * before each change, and the new text is copied only if the two fields were equal just before
 * that change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;

public class ReceiverPhoneTextWatcher implements TextWatcher {
  public final AddEditCustomerFragment fragment;
  /**
   * Set on every beforeTextChanged and read in afterTextChanged for the same edit.
   */
  public boolean syncing;

  public ReceiverPhoneTextWatcher(AddEditCustomerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
    // The comparison must happen before the edit, since afterwards the contents no longer match.
    // Once the user makes them differ, copying stops.
    syncing = fragment.edPhoneBuyer.getContent()
            .equals(fragment.edPhone.getContent());
  }

  @Override public void onTextChanged(CharSequence s, int start, int before,
                                      int count) { }

  @Override public void afterTextChanged(Editable s) {
    if (syncing) {
      fragment.edPhone.setContent(s.toString());
    }
  }
}
