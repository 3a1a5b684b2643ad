/*
 * Adds the typed address to the recipient list when the keyboard's Done action fires, after
 * checking that it is non-empty and matches the platform email pattern; the trimmed text is added,
 * the field cleared and the list redrawn.
 */
package unnamed;

import android.util.Patterns;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;

public class InvoiceSendEmailEditorActionListener implements TextView.OnEditorActionListener {
    public final InvoiceSendFragment fragment;

    public InvoiceSendEmailEditorActionListener(InvoiceSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                if (MISACommon.isNullOrEmpty(fragment.edEmail.getText().toString().trim())) {
                    ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.error_email_not_empty));
                    // Returning true consumes the action so the default Done handling does not
                    // run; an accepted address returns false after the keyboard was hidden
                    // explicitly.
                    return true;
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(fragment.edEmail.getText().toString().trim()).matches()) {
                    ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.customer_email_invalid));
                    return true;
                }
                ContextCommon.hideKeyBoard(fragment.getActivity(), fragment.edEmail);
                fragment.emailAdapter.getData().add(fragment.edEmail.getText().toString().trim());
                fragment.edEmail.setText("");
                fragment.emailAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
        return false;
    }
}
