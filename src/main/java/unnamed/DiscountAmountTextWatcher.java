package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Discount amount field of the line editor: formats the typed amount in the same way as the VAT
 * amount field (group dots, decimal comma, at most DecimalDigitCurrency decimals), then lets
 * calculateData derive the discount rate and the VAT from it.
 */
public class DiscountAmountTextWatcher implements TextWatcher {
    public final EditInventoryDetailFragment fragment;

    public DiscountAmountTextWatcher(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Kept so afterTextChanged can tell whether the text already held a comma before this
        // edit.
        fragment.oldText = fragment.edDiscountAmount.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String currencyString = fragment.edDiscountAmount.getText().toString();
            // Empty text, or text of group dots only, is left as typed and triggers no
            // recalculation.
            if (!MISACommon.isNullOrEmpty(currencyString.replaceAll("\\.", ""))) {
                // Detached while the formatted text is written, so this method is not re-entered.
                fragment.edDiscountAmount.removeTextChangedListener(fragment.discountAmountTextChange);
                int selectionStart = fragment.edDiscountAmount.getSelectionStart();
                String formatedCurrencyString;
                if (currencyString.contains(",")) {
                    // A second decimal comma just typed is taken out again.
                    if (fragment.oldText.contains(",") && !MISACommon.isRightFormatDecimal(currencyString)) {
                        // Drops the character left of the cursor: "1,5," with the cursor at 4
                        // becomes "1,5".
                        currencyString = currencyString.substring(0, selectionStart - 1) + currencyString.substring(selectionStart, currencyString.length());
                        selectionStart -= 1;
                    }
                    // Dots are group marks and the comma the decimal mark, so "1.234,56" becomes
                    // "1234.56" before the fraction is read.
                    String numberAfter = MISACommon.getFractional(currencyString.replaceAll("\\.", "").replaceAll(",", "\\."));
                    if (!MISACommon.isNullOrEmpty(numberAfter)) {
                        // Minimum decimals follow what was typed, capped at DecimalDigitCurrency:
                        // with a cap of 2, "1,5" keeps one decimal instead of "1,50".
                        MEInvoiceApplication.decimalFormatPrice.setMinimumFractionDigits(numberAfter.length() <= fragment.formatOption.DecimalDigitCurrency ? numberAfter.length() : fragment.formatOption.DecimalDigitCurrency);
                    } else {
                        // Nothing typed after the comma yet, as in "12,", so no decimals are
                        // forced.
                        MEInvoiceApplication.decimalFormatPrice.setMinimumFractionDigits(0);
                    }
                    formatedCurrencyString = MEInvoiceApplication.decimalFormatPrice.format(MISACommon.formatNumberVN(currencyString));
                    // The shared formatter gets its usual minimum back at once.
                    MEInvoiceApplication.decimalFormatPrice.setMinimumFractionDigits(fragment.formatOption.DecimalDigitCurrency);
                } else {
                    formatedCurrencyString = MEInvoiceApplication.decimalFormatMoney.format(MISACommon.formatNumberVN(currencyString));
                }
                fragment.edDiscountAmount.setText(formatedCurrencyString);
                // The cursor follows a separator added (right one) or removed before the comma
                // (left one).
                if (formatedCurrencyString.length() > currencyString.length()) {
                    selectionStart += 1;
                } else if (formatedCurrencyString.length() < currencyString.length()) {
                    if (selectionStart < fragment.edDiscountAmount.getText().toString().indexOf(",")) {
                        selectionStart -= 1;
                    }
                }
                // The shifts above can move the cursor below zero or past the end; both are
                // clamped before setSelection.
                if (selectionStart < 0) {
                    selectionStart = 0;
                }
                fragment.edDiscountAmount.setSelection((selectionStart > fragment.edDiscountAmount.getText().length()) ? fragment.edDiscountAmount.getText().length() : selectionStart);
                // Reattached only after setText and setSelection, so neither re-enters this
                // watcher.
                fragment.edDiscountAmount.addTextChangedListener(fragment.discountAmountTextChange);
                fragment.calculateData(fragment.edDiscountAmount.getId());
            }
        } catch (Exception e) {
            // Whatever step threw, the formatter's minimum and the listener are restored; removing
            // before adding keeps one listener attached.
            MEInvoiceApplication.decimalFormatPrice.setMinimumFractionDigits(fragment.formatOption.DecimalDigitCurrency);
            fragment.edDiscountAmount.removeTextChangedListener(fragment.discountAmountTextChange);
            fragment.edDiscountAmount.addTextChangedListener(fragment.discountAmountTextChange);
            MISACommon.handleException(e);
        }
    }
}
