/*
 * Keeps the customer's email field in step with the buyer-email field while they match. Before
 * each edit it records whether the two fields hold the same text, and after the edit it copies the
 * new text into the email field only if they did.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;

public class EmailSyncTextWatcher implements TextWatcher {
    public boolean emailSyncing;
    public final AddEditCustomerFragment addEditCustomerFragment;

    public EmailSyncTextWatcher(AddEditCustomerFragment addEditCustomerFragment) {
        this.addEditCustomerFragment = addEditCustomerFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (emailSyncing) {
            addEditCustomerFragment.edEmail.setContent(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Taken before the change: if both were "a@x" and the user types "a@xy", the email field
        // becomes "a@xy"; if they already differed, it is left alone.
        emailSyncing = addEditCustomerFragment.edEmailBuyer.getContent().equals(addEditCustomerFragment.edEmail.getContent());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
