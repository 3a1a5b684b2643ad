/*
 * Reformats the discount or VAT field as the user types and then recalculates the fragment's
 * totals. The comma is the decimal separator and the dot is the thousands separator.
 * beforeTextChanged saves the previous text into fragment.oldText. afterTextChanged rewrites the
 * new text with the watcher detached, repairs the cursor and calls calculateData.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Lớp xử lý textwatcher của chức năng chiết khấu theo % hoặc VAT theo %
 */
public class DiscountVatTextWatcher implements TextWatcher {
    public final EditInventoryDetailFragment fragment;

    public DiscountVatTextWatcher(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        fragment.oldText = fragment.edtDiscountVAT.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String currencyString = fragment.edtDiscountVAT.getText().toString();
            // Empty text, or text made only of dots, is left as typed, and no recalculation
            // happens.
            if (!MISACommon.isNullOrEmpty(currencyString.replaceAll("\\.", ""))) {

                // The watcher is detached during setText because the rewrite would otherwise call
                // afterTextChanged again and loop; it is attached again further down.
                fragment.edtDiscountVAT.removeTextChangedListener(fragment.discountVATTextChange);
                int selectionStart = fragment.edtDiscountVAT.getSelectionStart();
                String formatedCurrencyString;
                if (currencyString.contains(",")) {
                    // When the old text already had a comma and the new text is not a valid
                    // decimal, the character left of the cursor is removed and the cursor moves
                    // back one.
                    if (fragment.oldText.contains(",")
                            && !MISACommon.isRightFormatDecimal(currencyString)) {
                        String newCurrencyStringBeforeFormat = currencyString.substring(0, selectionStart - 1) + currencyString.substring(selectionStart, currencyString.length());
                        currencyString = newCurrencyStringBeforeFormat;
                        selectionStart -= 1;
                    }
                    // Produces a dot-decimal number string, for example 1.234,56 becomes 1234.56,
                    // so the fractional part can be measured.
                    String numberCurrencyBeforeFomat = currencyString.replaceAll("\\.", "").replaceAll(",", "\\.");
                    String numberAfter = MISACommon.getFractional(numberCurrencyBeforeFomat);
                    if (!MISACommon.isNullOrEmpty(numberAfter)) {
                        // Shows as many fraction digits as were typed, capped at
                        // DecimalDigitCurrency; for example, if numberAfter has 3 characters and
                        // the cap is 2, the minimum becomes 2.
                        MEInvoiceApplication.decimalFormatPrice.setMinimumFractionDigits(numberAfter.length() <= fragment.formatOption.DecimalDigitCurrency ? numberAfter.length() : fragment.formatOption.DecimalDigitCurrency);
                    } else {
                        MEInvoiceApplication.decimalFormatPrice.setMinimumFractionDigits(0);
                    }
                    formatedCurrencyString = MEInvoiceApplication.decimalFormatPrice.format(MISACommon.formatNumberVN(currencyString));
                    // decimalFormatPrice is shared application-wide, so its minimum fraction
                    // digits are set back to DecimalDigitCurrency right after formatting.
                    MEInvoiceApplication.decimalFormatPrice.setMinimumFractionDigits(fragment.formatOption.DecimalDigitCurrency);

                } else {
                    // Without a comma the value is formatted as a whole amount with
                    // decimalFormatMoney.
                    formatedCurrencyString = MEInvoiceApplication.decimalFormatMoney.format(MISACommon.formatNumberVN(currencyString));

                }
                fragment.edtDiscountVAT.setText(formatedCurrencyString);

                // If formatting added a character, such as the thousands dot when 1234 becomes
                // 1.234, the cursor moves right by one. If formatting removed one and the cursor
                // is left of the comma, the cursor moves left by one.
                if (formatedCurrencyString.length() > currencyString.length()) {
                    selectionStart += 1;
                } else if (formatedCurrencyString.length() < currencyString.length()) {
                    if (selectionStart < fragment.edtDiscountVAT.getText().toString().indexOf(",")) {
                        selectionStart -= 1;
                    }
                }
                // The cursor is clamped to the range from 0 to the new text length before it is
                // set.
                if (selectionStart < 0) {
                    selectionStart = 0;
                }
                fragment.edtDiscountVAT.setSelection((selectionStart > fragment.edtDiscountVAT.getText().length()) ? fragment.edtDiscountVAT.getText().length() : selectionStart);
                fragment.edtDiscountVAT.addTextChangedListener(fragment.discountVATTextChange);
                fragment.calculateData(fragment.edtDiscountVAT.getId());

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
