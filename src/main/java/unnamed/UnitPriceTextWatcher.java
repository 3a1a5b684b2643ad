/*
 * Reformats the unit price field as the user types. Dots are treated as grouping marks and a comma
 * as the decimal separator; afterwards the cursor is restored and the fragment recalculates.
 * beforeTextChanged saves the old text so afterTextChanged can tell whether a decimal comma was
 * already there.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

public class UnitPriceTextWatcher implements TextWatcher {
    public final EditInventoryDetailFragment fragment;

    public UnitPriceTextWatcher(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        fragment.oldText = fragment.edUnitPrice.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String data = fragment.edUnitPrice.getText().toString();
            if (!MISACommon.isNullOrEmpty(data.replaceAll("\\.", ""))) {
                // The fragment's watcher is detached while setText runs and reattached afterwards,
                // so the reformatted text does not trigger it again.
                fragment.edUnitPrice.removeTextChangedListener(fragment.unitPriceTextChange);

                int posRequest = fragment.edUnitPrice.getSelectionStart();

                String numberFormat;
                if (data.contains(",")) {
                    String oldValue = fragment.oldText;
                    // When the old text already had a comma and the new text fails the decimal
                    // check, the character left of the cursor is removed. For example, "1,50" with
                    // the cursor at 4 becomes "1,5" with the cursor at 3.
                    if (oldValue.contains(",") && (!MISACommon.isRightFormatDecimal(data))) {
                        data = data.substring(0, posRequest - 1) + data.substring(posRequest, data.length());
                        posRequest--;
                    }

                    String strDecimal = MISACommon.getFractional(data.replaceAll("\\.", "").replaceAll(",", "\\."));
                    if (!MISACommon.isNullOrEmpty(strDecimal)) {
                        // Minimum fraction digits follow the digits typed, capped at
                        // DecimalDigitUnitPrice. With a cap of 2, one typed decimal digit sets the
                        // minimum to 1.
                        MEInvoiceApplication.decimalFormatUnitPrice.setMinimumFractionDigits(strDecimal.length() <= fragment.formatOption.DecimalDigitUnitPrice ? strDecimal.length() : fragment.formatOption.DecimalDigitUnitPrice);
                    } else {
                        MEInvoiceApplication.decimalFormatUnitPrice.setMinimumFractionDigits(0);
                    }
                    numberFormat = MEInvoiceApplication.decimalFormatUnitPrice.format(MISACommon.formatNumberVN(data));
                    // This is reset to the configured count because the formatter is a shared
                    // static.
                    MEInvoiceApplication.decimalFormatUnitPrice.setMinimumFractionDigits(fragment.formatOption.DecimalDigitUnitPrice);
                } else {
                    numberFormat = MEInvoiceApplication.decimalFormatMoney.format(MISACommon.formatNumberVN(data));
                }

                fragment.edUnitPrice.setText(numberFormat);

                // A longer result, such as one with a grouping dot added, moves the cursor right
                // by one. A shorter one moves it left only when the cursor is before the comma.
                if (numberFormat.length() > data.length()) {
                    posRequest++;
                } else if (numberFormat.length() < data.length()) {
                    int decimalIndex = fragment.edUnitPrice.getText().toString().indexOf(",");
                    if (posRequest < decimalIndex)
                        posRequest--;
                }

                if (posRequest < 0) {
                    posRequest = 0;
                }

                // The cursor is clamped to the new text length.
                fragment.edUnitPrice.setSelection(posRequest > fragment.edUnitPrice.getText().length() ? fragment.edUnitPrice.length() : posRequest);
                fragment.edUnitPrice.addTextChangedListener(fragment.unitPriceTextChange);
                fragment.calculateData(fragment.edUnitPrice.getId());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
