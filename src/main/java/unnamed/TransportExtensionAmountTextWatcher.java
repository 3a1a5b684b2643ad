package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;

/**
 * Formats a money extension field of the transport ticket as it is typed, e.g. "1000" becomes
 * "1.000".
 */
public class TransportExtensionAmountTextWatcher implements TextWatcher {
    public final TransportTicketsActivity activity;
    public final CustomEditTextV2 editText;

    public TransportExtensionAmountTextWatcher(TransportTicketsActivity activity, CustomEditTextV2 editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String content = editText.getEdContent().getText().toString();
            // Text that is empty or only dots is left unformatted.
            if (!MISACommon.isNullOrEmpty(content.replaceAll("\\.", ""))) {
                // Detached while reformatting so setText does not re-enter this watcher.
                editText.getEdContent().removeTextChangedListener(this);
                // The cursor is read before setText, which resets the selection.
                int position = editText.getEdContent().getSelectionStart();
                String formatted = MEInvoiceApplication.decimalFormatMoney.format(MISACommon.formatNumberVN(content));
                editText.getEdContent().setText(formatted);
                // The cursor follows an added or dropped separator by one place.
                if (formatted.length() > content.length()) {
                    // For example, typing a fourth digit after "100" gives "1000", shown as
                    // "1.000". That is one character longer, so the cursor steps past the new dot.
                    position++;
                } else if (formatted.length() < content.length()) {
                    position--;
                }
                // The position is clamped to 0..length, because one step cannot follow several
                // separators changing at once.
                editText.getEdContent().setSelection(position < 0 ? 0 : Math.min(position, formatted.length()));
                editText.getEdContent().addTextChangedListener(this);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
