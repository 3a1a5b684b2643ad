package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;

/**
 * Reformats the unit price of the item form as it is typed (group separators, at most
 * DecimalDigitUnitPrice fraction digits after the comma) and keeps the caret near where the user
 * was typing.
 */
public class PriceTextWatcher implements TextWatcher {
    public final AddEditInventoryItemFragment fragment;

    public PriceTextWatcher(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Text before the edit, used below to tell whether a comma was already there.
        fragment.oldText = fragment.edPrice.getContent();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            EditText edPrice = fragment.edPrice.getEdContent();
            String data = edPrice.getText().toString();
            // Dots are group separators; when nothing remains without them, no formatting is done.
            if (!MISACommon.isNullOrEmpty(data.replaceAll("\\.", ""))) {
                // Detached so setText below does not re-enter this method.
                edPrice.removeTextChangedListener(fragment.priceTextChangeListener);
                // Caret in the text as typed, before formatting; the steps below move it so it
                // stays beside the same digit.
                int posRequest = edPrice.getSelectionStart();
                String numberFormat;
                if (data.contains(",")) {
                    // A second comma, or a fraction digit past the limit, drops the character just
                    // typed left of the caret.
                    if (fragment.oldText.contains(",") && !MISACommon.isRightFormatDecimal(data)) {
                        // Removes the one character left of the caret, e.g. with a two-digit limit
                        // "1,234" with the caret at 5 becomes "1,23" with the caret at 4.
                        data = data.substring(0, posRequest - 1) + data.substring(posRequest);
                        posRequest--;
                    }
                    // Dots are stripped and the comma becomes a dot before getFractional, e.g.
                    // "1.234,5" becomes "1234.5".
                    String strDecimal = MISACommon.getFractional(data.replaceAll("\\.", "").replaceAll(",", "\\."));
                    int maxDigits = fragment.formatOption.DecimalDigitUnitPrice;
                    if (!MISACommon.isNullOrEmpty(strDecimal)) {
                        // As many fraction digits as typed, up to the limit, so with a limit of 2
                        // "1,50" keeps its trailing zero and does not turn into "1,5".
                        MEInvoiceApplication.decimalFormatUnitPrice.setMinimumFractionDigits(Math.min(strDecimal.length(), maxDigits));
                    } else {
                        MEInvoiceApplication.decimalFormatUnitPrice.setMinimumFractionDigits(0);
                    }
                    numberFormat = MEInvoiceApplication.decimalFormatUnitPrice.format(MISACommon.formatNumberVN(data));
                    // Restores the shared formatter's default minimum for its other users.
                    MEInvoiceApplication.decimalFormatUnitPrice.setMinimumFractionDigits(maxDigits);
                } else {
                    numberFormat = MEInvoiceApplication.decimalFormatMoney.format(MISACommon.formatNumberVN(data));
                }
                edPrice.setText(numberFormat);
                // The caret moves right when formatting added a separator, and left when one was
                // removed before the comma.
                if (numberFormat.length() > data.length()) {
                    // E.g. "1234" becoming "1.234" is one longer, so the caret moves one to the
                    // right.
                    posRequest++;
                } else if (numberFormat.length() < data.length()) {
                    // With no comma in the result indexOf gives -1, so the caret stays where it
                    // is.
                    int decimalIndex = numberFormat.indexOf(",");
                    if (posRequest < decimalIndex) {
                        posRequest--;
                    }
                }
                // setSelection throws for a position outside the text, and the one-step moves
                // above can overshoot when more than one separator changed.
                posRequest = Math.max(0, Math.min(posRequest, edPrice.getText().length()));
                edPrice.setSelection(posRequest);
                edPrice.addTextChangedListener(fragment.priceTextChangeListener);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
