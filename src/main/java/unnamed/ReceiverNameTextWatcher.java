/*
 * Text watcher that mirrors the watched field into the receiver field, but only while the two held
 * the same text just before an edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;

public class ReceiverNameTextWatcher implements TextWatcher {
    public final AddEditCustomerFragment fragment;
    public boolean sameAsBuyer;

    public ReceiverNameTextWatcher(AddEditCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Checked before each edit. Example: if both read "An" and the user types "h", the
        // receiver becomes "Anh"; once they differ, mirroring stops.
        sameAsBuyer = fragment.edReceiverBuyer.getContent().equals(fragment.edReceiver.getContent());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (sameAsBuyer) {
            fragment.edReceiver.setContent(s.toString());
        }
    }
}
