/*
 * Checks the email field when the user presses Done on the send-ticket screen. An empty or
 * malformed address shows a toast, and a valid address hides the keyboard.
 */
package unnamed;

import android.util.Patterns;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketSendFragment;

public class EmailEditorActionListener implements
        TextView.OnEditorActionListener {
    public final TicketSendFragment fragment;

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other IME actions fall through to return false and get the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                // The text is trimmed before both checks, so an address made only of spaces counts
                // as empty.
                if (MISACommon.isNullOrEmpty(fragment.edEmail.getText().toString().trim())) {
                    ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error_email_not_empty));
                    // Returning true consumes the Done action, so the keyboard stays open for
                    // correction.
                    return true;
                }

                // The address is validated with Android's Patterns.EMAIL_ADDRESS.
                if (!Patterns.EMAIL_ADDRESS.matcher(fragment.edEmail.getText()
                        .toString().trim()).matches()) {
                    ContextCommon.showToast(fragment.getActivity(), fragment
                            .getString(R.string.customer_email_invalid));
                    return true;
                }
                // A valid address still returns false below, so the default Done handling also
                // runs.
                ContextCommon.hideKeyBoard(fragment.getActivity(), fragment.edEmail);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
                return false;
            }
        }
        return false;
    }

    public EmailEditorActionListener(TicketSendFragment fragment) {
        this.fragment = fragment;
    }
}
