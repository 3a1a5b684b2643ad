/*
 * Normalizes the numeric fields of EditInventoryDetailFragment when they gain or lose focus. Each
 * rewrite of a field's text is wrapped in removing and then re-adding that field's own
 * TextWatcher, so the watcher does not see the programmatic change. Price and unit price are
 * reformatted on focus loss and reset to "0" when empty. Discount amount and discount VAT are only
 * reset to "0" when empty. The in, out, quantity and discount-rate fields post two delayed tasks,
 * at 50 ms and 150 ms, when they gain focus; when they lose focus they hide frmKeyboard and
 * reformat their text.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Sự kiện đối với edittext này
 */
public class EditDetailFocusListener implements View.OnFocusChangeListener {
    public final EditInventoryDetailFragment fragment;

    public EditDetailFocusListener(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Dispatches on the ID of the view whose focus changed, so a single listener instance can
        // serve every field.
        switch (view.getId()) {
            case R.id.edtPrice:
                // Empty price text becomes "0" whether focus is gained or lost. Non-empty text is
                // only reformatted on focus loss: formatNumberVN parses it and decimalFormatPrice
                // formats it.
                if (!MISACommon.isNullOrEmpty(fragment.edtPrice.getText().toString())) {
                    if (!hasFocus) {
                        // The watcher is detached before setText and reattached afterwards.
                        // Without this, the formatted text would reach totalPriceTextChange as
                        // though the user had typed it.
                        fragment.edtPrice.removeTextChangedListener(fragment.totalPriceTextChange);
                        fragment.edtPrice.setText(MEInvoiceApplication.decimalFormatPrice.format(MISACommon.formatNumberVN(fragment.edtPrice.getText().toString())));
                        fragment.edtPrice.addTextChangedListener(fragment.totalPriceTextChange);
                    }
                } else {
                    fragment.edtPrice.removeTextChangedListener(fragment.totalPriceTextChange);
                    fragment.edtPrice.setText("0");
                    fragment.edtPrice.addTextChangedListener(fragment.totalPriceTextChange);
                }

                break;
            case R.id.edDiscountAmount:
                // This check runs on both focus gain and focus loss, and non-empty text is left
                // exactly as typed.
                if (MISACommon.isNullOrEmpty(fragment.edDiscountAmount.getText().toString())) {
                    fragment.edDiscountAmount.removeTextChangedListener(fragment.discountAmountTextChange);
                    fragment.edDiscountAmount.setText("0");
                    fragment.edDiscountAmount.addTextChangedListener(fragment.discountAmountTextChange);
                }

                break;
            case R.id.edUnitPrice:
                // Works like the price field, but formats with decimalFormatUnitPrice and guards
                // with unitPriceTextChange.
                if (!MISACommon.isNullOrEmpty(fragment.edUnitPrice.getText().toString())) {
                    if (!hasFocus) {
                        fragment.edUnitPrice.removeTextChangedListener(fragment.unitPriceTextChange);
                        fragment.edUnitPrice.setText(MEInvoiceApplication.decimalFormatUnitPrice.format(MISACommon.formatNumberVN(fragment.edUnitPrice.getText().toString())));
                        fragment.edUnitPrice.addTextChangedListener(fragment.unitPriceTextChange);
                    }
                } else {
                    fragment.edUnitPrice.removeTextChangedListener(fragment.unitPriceTextChange);
                    fragment.edUnitPrice.setText("0");
                    fragment.edUnitPrice.addTextChangedListener(fragment.unitPriceTextChange);
                }
                break;
            case R.id.edIn:
                if (hasFocus) {
                    // Each focus gain creates new Handler objects on the current thread's looper,
                    // and the 50 ms task runs before the 150 ms one.
                    new Handler().postDelayed(new InRunnable(this), 50);
                    new Handler().postDelayed(new KeyboardShowRunnable2(this), 150);
                } else {
                    // Focus loss hides the frmKeyboard container first and then detaches
                    // inTextChange before the text is rewritten.
                    fragment.frmKeyboard.setVisibility(View.GONE);
                    fragment.edIn.removeTextChangedListener(fragment.inTextChange);
                    if (MISACommon.isNullOrEmpty(fragment.edIn.getText().toString())) {
                        // Empty input is set to the literal zero percentage "0,00" and does not go
                        // through the formatter.
                        fragment.edIn.setText("0,00");
                    } else {
                        // Converts the displayed number, where dot groups thousands and comma
                        // marks decimals, to a parseable double: "1.234,5" becomes 1234.5. Text
                        // that still fails to parse is shown as the zero percentage.
                        try {
                            fragment.edIn.setText(MEInvoiceApplication.decimalFormatPercent.format(Double.parseDouble(fragment.edIn.getText().toString().replaceAll("\\.", "").replaceAll(",", "."))));
                        } catch (NumberFormatException e) {
                            fragment.edIn.setText("0,00");
                        }
                    }
                    fragment.edIn.addTextChangedListener(fragment.inTextChange);
                }
                break;
            case R.id.edOut:
                if (hasFocus) {
                    new Handler().postDelayed(new OutFocusHideKeyboardRunnable(this), 50);
                    new Handler().postDelayed(new KeyboardShowRunnable(this), 150);
                } else {
                    fragment.frmKeyboard.setVisibility(View.GONE);
                    fragment.edOut.removeTextChangedListener(fragment.outTextChange);
                    if (MISACommon.isNullOrEmpty(fragment.edOut.getText().toString())) {
                        fragment.edOut.setText("0,00");
                    } else {
                        try {
                            // Uses the same dot-and-comma conversion as edIn: "12,5" parses to
                            // 12.5 before decimalFormatPercent formats it, and text that fails to
                            // parse falls back to "0,00".
                            fragment.edOut.setText(MEInvoiceApplication.decimalFormatPercent.format(Double.parseDouble(fragment.edOut.getText().toString().replaceAll("\\.", "").replaceAll(",", "."))));
                        } catch (NumberFormatException e) {
                            fragment.edOut.setText("0,00");
                        }
                    }
                    fragment.edOut.addTextChangedListener(fragment.outTextChange);
                }

                break;
            case R.id.edQuantity:
                if (hasFocus) {
                    new Handler().postDelayed(new HideKeyboardRunnable(this), 50);
                    new Handler().postDelayed(new KeyboardVisibilityRunnable(this), 150);
                } else {
                    fragment.frmKeyboard.setVisibility(View.GONE);
                    fragment.edQuantity.removeTextChangedListener(fragment.quantityTextChange);
                    if (MISACommon.isNullOrEmpty(fragment.edQuantity.getText().toString())) {
                        // Empty quantity is formatted from 0.0 by getFormatQuantity, so its
                        // appearance follows that helper and not a fixed literal as the percentage
                        // fields do.
                        fragment.edQuantity.setText(MISACommon.getFormatQuantity(0.0, true));
                    } else {
                        // Non-empty quantity is parsed by formatNumberVN and then formatted again
                        // by getFormatQuantity with the same flag as the empty case.
                        fragment.edQuantity.setText(MISACommon.getFormatQuantity(MISACommon.formatNumberVN(fragment.edQuantity.getText().toString()), true));
                    }
                    fragment.edQuantity.addTextChangedListener(fragment.quantityTextChange);
                }
                break;
            case R.id.edDiscountRate:
                if (hasFocus) {
                    new Handler().postDelayed(new DiscountRateRunnable(this), 50);
                    new Handler().postDelayed(new KeyboardShowRunnable2(this), 150);
                } else {
                    fragment.frmKeyboard.setVisibility(View.GONE);
                    fragment.edDiscountRate.removeTextChangedListener(fragment.discountRateTextChange);
                    if (MISACommon.isNullOrEmpty(fragment.edDiscountRate.getText().toString())) {
                        // Discount rate follows the quantity pattern, with getFormatDiscountRate
                        // used for both the empty and the non-empty case.
                        fragment.edDiscountRate.setText(MISACommon.getFormatDiscountRate(0.0, true));
                    } else {
                        fragment.edDiscountRate.setText(MISACommon.getFormatDiscountRate(MISACommon.formatNumberVN(fragment.edDiscountRate.getText().toString()), true));
                    }
                    fragment.edDiscountRate.addTextChangedListener(fragment.discountRateTextChange);
                }
                break;
            case R.id.edtDiscountVAT:
                // As with the discount amount, only an empty field is changed, whichever way focus
                // moved.
                if (MISACommon.isNullOrEmpty(fragment.edtDiscountVAT.getText().toString())) {
                    fragment.edtDiscountVAT.removeTextChangedListener(fragment.discountVATTextChange);
                    fragment.edtDiscountVAT.setText("0");
                    fragment.edtDiscountVAT.addTextChangedListener(fragment.discountVATTextChange);
                }

                break;
            // Views with other IDs are ignored.
            default:
                break;
        }
    }
}
