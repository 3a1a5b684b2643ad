/*
 * When the email field loses focus, moves a valid address from the field into the email adapter's
 * list and clears the field.
 */
package unnamed;

import android.util.Patterns;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketSendFragment;

/**
 * lắng nghe sự kiện khi hết focus ô email để thêm email vào danh sách
 */
public class TicketSendEmailFocusListener implements View.OnFocusChangeListener {
    public final TicketSendFragment fragment;

    public TicketSendEmailFocusListener(TicketSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        try {
            // Only losing focus does anything; gaining focus is ignored.
            if (!b) {
                // Blank or whitespace-only input returns early and leaves the field untouched.
                if (MISACommon.isNullOrEmpty(fragment.edEmail.getText().toString().trim())) {
                    return;
                }
                // An address that fails Patterns.EMAIL_ADDRESS stays in the field. Duplicates are
                // not checked, so the same address can be added twice.
                if (Patterns.EMAIL_ADDRESS.matcher(fragment.edEmail.getText().toString().trim()).matches()) {
                    fragment.emailAdapter.getData().add(fragment.edEmail.getText().toString().trim());
                    fragment.edEmail.setText("");
                    // The list changes in place, so the adapter must be told to redraw.
                    fragment.emailAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
