/*
 * Reformats the total price field as it is typed and derives the unit price from it. Thousands
 * dots are stripped, the number is reformatted with the shared price or money format, and the
 * caret moves to follow the separators that were added or removed. beforeTextChanged saves the
 * previous text that afterTextChanged checks against. After rewriting, the fragment recalculates
 * from edtPrice.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

public class TotalPriceTextWatcher implements TextWatcher {
    public final EditInventoryDetailFragment fragment;

    public TotalPriceTextWatcher(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void afterTextChanged(Editable s) {
        try {
            String originString = fragment.edtPrice.getText().toString();
            // Dots are thousands separators here, so money keeps only digits and the comma; a
            // field holding only dots leaves everything unchanged.
            String money = originString.replaceAll("\\.", "");
            if (!MISACommon.isNullOrEmpty(money)) {
                // Detached while the text is rewritten so setText does not re-enter this method;
                // it is reattached at the end, or on an error.
                fragment.edtPrice.removeTextChangedListener(fragment.totalPriceTextChange);
                int posiontion = fragment.edtPrice.getSelectionStart();
                String formatString;
                // A comma marks a decimal value with a fractional part; without one, the money
                // format below is used.
                if (originString.contains(",")) {
                    //bo ky tu truoc con tro neu sai dinh dang thap phan
                    if (fragment.oldText.contains(",") && !MISACommon.isRightFormatDecimal(originString)) {
                        // Removing the character left of the caret moves the caret back with it;
                        // for example, position 5 becomes 4.
                        String temp = originString.substring(0, posiontion - 1) + originString.substring(posiontion, originString.length());
                        --posiontion;
                        originString = temp;
                    }
                    String decimal = MISACommon.getFractional(originString.replaceAll("\\.", "").replaceAll(",", "\\."));
                    if (!MISACommon.isNullOrEmpty(decimal)) {
                        // Shows as many fraction digits as were typed, up to DecimalDigitCurrency:
                        // with a limit of 2, one typed digit shows one and three typed digits show
                        // two.
                        MEInvoiceApplication
                                .decimalFormatPrice
                                .setMinimumFractionDigits(decimal.length() <= fragment.formatOption.DecimalDigitCurrency ? decimal.length() : fragment.formatOption.DecimalDigitCurrency);
                    } else {
                        MEInvoiceApplication
                                .decimalFormatPrice
                                .setMinimumFractionDigits(0);
                    }
                    formatString = MEInvoiceApplication
                            .decimalFormatPrice
                            .format(Double.parseDouble(originString.replaceAll("\\.", "").replaceAll(",", "\\.")));
                    // decimalFormatPrice is shared across the application, so its minimum goes
                    // back to DecimalDigitCurrency as soon as this value is formatted.
                    MEInvoiceApplication
                            .decimalFormatPrice
                            .setMinimumFractionDigits(fragment.formatOption.DecimalDigitCurrency);
                } else {
                    formatString = MEInvoiceApplication
                            .decimalFormatMoney
                            .format(MISACommon.formatNumberVN(originString));
                }
                fragment.edtPrice.setText(formatString);
                // The unit price is the total divided by the quantity; for example, a total of
                // 100000 and a quantity of 4 give 25000.
                double amount = MISACommon.convertCurrencyToDouble(fragment.edtPrice.getText().toString());
                double quantity = MISACommon.convertCurrencyToDouble(fragment.edQuantity.getText().toString());
                // Detaching the unit price watcher keeps this update from triggering it. With a
                // quantity of zero the unit price is left as it is.
                fragment.edUnitPrice.removeTextChangedListener(fragment.unitPriceTextChange);
                if (quantity != 0) fragment.edUnitPrice.setText(MEInvoiceApplication.decimalFormatMoney.format(amount / quantity));
                fragment.edUnitPrice.addTextChangedListener(fragment.unitPriceTextChange);
                // Reformatting usually adds or removes a thousands dot, so the caret shifts by one
                // place; for example, 1234 becomes 1.234, five characters instead of four, and the
                // caret moves right by one.
                if (formatString.length() > originString.length()) {
                    posiontion++;
                } else if (formatString.length() < originString.length() && posiontion < fragment.edtPrice.getText().toString().indexOf(",")){
                    posiontion--;
                }
                if (posiontion < 0) {
                    posiontion = 0;
                }
                // The caret is kept between 0 and the new length, because setSelection outside the
                // text would throw.
                fragment.edtPrice.setSelection(posiontion > fragment.edtPrice.getText().length() ? fragment.edtPrice.getText().length() : posiontion);
                fragment.edtPrice.addTextChangedListener(fragment.totalPriceTextChange);
                fragment.calculateData(fragment.edtPrice.getId());
            }
        } catch (Exception ex) {
            // On any failure the shared formatter's minimum is restored, and the watcher is
            // removed and then added, so it ends up attached exactly once whether or not it had
            // already been detached.
            MEInvoiceApplication.decimalFormatPrice.setMinimumFractionDigits(fragment.formatOption.DecimalDigitCurrency);
            fragment.edtPrice.removeTextChangedListener(fragment.totalPriceTextChange);
            fragment.edtPrice.addTextChangedListener(fragment.totalPriceTextChange);
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved before each edit; afterTextChanged uses it to check whether the text already had a
        // comma before this edit.
        fragment.oldText = fragment.edtPrice.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
