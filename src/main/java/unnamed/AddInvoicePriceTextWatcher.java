package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;

/**
 * Formats a money extension field of the add-invoice screen with group separators as it is typed.
 */
public class AddInvoicePriceTextWatcher implements TextWatcher {
    public final AddInvoiceFragment fragment;
    public final CustomEditTextV2 view;

    public AddInvoicePriceTextWatcher(AddInvoiceFragment fragment, CustomEditTextV2 view) {
        this.fragment = fragment;
        this.view = view;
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
            // Reads the field's own text and compares it with the formatted text to find the
            // cursor shift.
            String resText = view.getEdContent().getText().toString();
            // Empty text, or text made only of dots, is left as it is.
            if (!MISACommon.isNullOrEmpty(resText.replaceAll("\\.", ""))) {
                // Detached while the formatted text is written, so this method is not re-entered.
                view.getEdContent().removeTextChangedListener(this);
                int cursor = view.getEdContent().getSelectionStart();
                // formatNumberVN parses the typed text, and decimalFormatMoney writes it back with
                // group separators.
                String parseText = MEInvoiceApplication.decimalFormatMoney.format(MISACommon.formatNumberVN(resText));
                view.getEdContent().setText(parseText);
                // A separator added moves the cursor right one; one removed moves it left one.
                if (parseText.length() > resText.length()) {
                    // Only a net shift of one is tracked. If the length changes by two, the cursor
                    // still moves by one.
                    cursor++;
                } else if (parseText.length() < resText.length()) {
                    cursor--;
                }
                // Clamped to the range 0 to the new text length, because setSelection throws for
                // an index outside the text.
                if (cursor < 0) {
                    cursor = 0;
                }
                view.getEdContent().setSelection(cursor > parseText.length() ? parseText.length() : cursor);
                // Reattached only after the selection is set, so setting the cursor does not
                // trigger formatting.
                view.getEdContent().addTextChangedListener(this);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
