/*
 * When the email field of InvoiceSendFragment loses focus, moves its trimmed text into the email
 * adapter's list if it matches the platform email pattern. It then clears the field and refreshes
 * the list.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;

public class EmailFocusListener implements View.OnFocusChangeListener {

    public final InvoiceSendFragment fragment;

    public EmailFocusListener(InvoiceSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        try {
            // Gaining focus does nothing; text that fails the pattern stays in the field so it can
            // be corrected.
            if (!b) {
                if (!MISACommon.isNullOrEmpty(fragment.edEmail.getText().toString().trim())) {
                    if (android.util.Patterns.EMAIL_ADDRESS.matcher(fragment.edEmail.getText().toString().trim()).matches()) {
                        fragment.emailAdapter.getData().add(fragment.edEmail.getText().toString().trim());
                        fragment.edEmail.setText("");
                        fragment.emailAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
