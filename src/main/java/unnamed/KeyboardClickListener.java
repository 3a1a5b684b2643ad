/*
 * Drives an on-screen numeric keypad for the inventory detail editor. Each key press is sent to
 * one of four fields: quantity, out, in or discount rate. The field is chosen by focus, checked in
 * that fixed order, and discount rate takes the input whenever none of the first three is focused.
 * Digits and the comma are passed to the fragment's own append methods. Backspace is handled here
 * directly on the focused EditText. Any exception from a key handler is caught and logged, so a
 * bad key press cannot crash the screen.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

public class KeyboardClickListener implements View.OnClickListener {
    public final EditInventoryDetailFragment editInventoryFragment;

    public KeyboardClickListener(EditInventoryDetailFragment editInventoryFragment) {
        this.editInventoryFragment = editInventoryFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Key views are told apart by resource id; a view whose id matches no case is ignored.
            switch (view.getId()) {
                case R.id.tvDoneKeyBoard:
                    // The done key only hides the keypad frame; it does not commit or validate the
                    // field values.
                    editInventoryFragment.frmKeyboard.setVisibility(View.GONE);
                    break;
                case R.id.tvOne:
                    // Focus is checked in the order quantity, out, in. The final else means a
                    // press with no editor focused still goes to discount rate. Adding a fifth
                    // field requires a new branch above that else in every case.
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addTextQuantity("1");
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addTextOut("1");
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addTextIn("1");
                    } else {
                        editInventoryFragment.addTextDiscountRate("1");
                    }
                    break;
                // Each digit key from two through zero repeats the same focus routing, with only
                // the character passed changed.
                case R.id.tvTwo:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addTextQuantity("2");
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addTextOut("2");
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addTextIn("2");
                    } else {
                        editInventoryFragment.addTextDiscountRate("2");
                    }
                    break;
                case R.id.tvThree:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addTextQuantity("3");
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addTextOut("3");
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addTextIn("3");
                    } else {
                        editInventoryFragment.addTextDiscountRate("3");
                    }
                    break;
                case R.id.tvFour:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addTextQuantity("4");
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addTextOut("4");
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addTextIn("4");
                    } else {
                        editInventoryFragment.addTextDiscountRate("4");
                    }
                    break;
                case R.id.tvFive:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addTextQuantity("5");
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addTextOut("5");
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addTextIn("5");
                    } else {
                        editInventoryFragment.addTextDiscountRate("5");
                    }
                    break;
                case R.id.tvSix:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addTextQuantity("6");
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addTextOut("6");
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addTextIn("6");
                    } else {
                        editInventoryFragment.addTextDiscountRate("6");
                    }
                    break;
                case R.id.tvSeven:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addTextQuantity("7");
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addTextOut("7");
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addTextIn("7");
                    } else {
                        editInventoryFragment.addTextDiscountRate("7");
                    }
                    break;
                case R.id.tvEight:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addTextQuantity("8");
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addTextOut("8");
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addTextIn("8");
                    } else {
                        editInventoryFragment.addTextDiscountRate("8");
                    }
                    break;
                case R.id.tvNine:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addTextQuantity("9");
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addTextOut("9");
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addTextIn("9");
                    } else {
                        editInventoryFragment.addTextDiscountRate("9");
                    }
                    break;
                // Zero goes through the same add-text methods, so any rule about leading zeros
                // belongs to the fragment.
                case R.id.tvZero:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addTextQuantity("0");
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addTextOut("0");
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addTextIn("0");
                    } else {
                        editInventoryFragment.addTextDiscountRate("0");
                    }
                    break;
                // The comma has its own methods per field rather than addText, so the fragment can
                // apply separate rules for the decimal separator.
                case R.id.tvComma:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        editInventoryFragment.addCommaQuantity();
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        editInventoryFragment.addCommaOut();
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        editInventoryFragment.addCommaIn();
                    } else {
                        editInventoryFragment.addCommaDiscount();
                    }
                    break;
                // Backspace deletes the single character just before the cursor in the focused
                // field, with the same fallback to discount rate. Only the selection start is
                // used, so a highlighted range still loses just one character.
                case R.id.ivBackSpace:
                    if (editInventoryFragment.edQuantity.isFocused()) {
                        // An empty field has nothing to delete. A cursor at position 0 has no
                        // character before it, and start - 1 would be -1, which would throw in
                        // append and setSelection.
                        if (!MISACommon.isNullOrEmpty(editInventoryFragment.edQuantity.getText().toString()) && editInventoryFragment.edQuantity.getSelectionStart() != 0) {
                            int start = editInventoryFragment.edQuantity.getSelectionStart();
                            // The variable holds the field's full text, not a cursor position.
                            String cursorPoint = editInventoryFragment.edQuantity.getText().toString();
                            StringBuilder display = new StringBuilder();
                            // Example for the end case: text "123" with the cursor at 3 copies [0,
                            // 2) to give "12".
                            if (start == cursorPoint.length()) {
                                display.append(cursorPoint, 0, start - 1);
                            } else {
                                // Example for the middle case: text "123" with the cursor at 2
                                // keeps "1" from [0, 1) and "3" from [2, 3) to give "13", which
                                // removes the "2" before the cursor.
                                display.append(cursorPoint, 0, start - 1);
                                display.append(cursorPoint, start, cursorPoint.length());
                            }
                            editInventoryFragment.edQuantity.setText(display.toString());
                            // Putting the cursor at start - 1 keeps it at the deletion point
                            // rather than wherever setText left it. In the middle example it lands
                            // at 1, between "1" and "3".
                            editInventoryFragment.edQuantity.setSelection(start - 1);
                        }
                    } else if (editInventoryFragment.edOut.isFocused()) {
                        // Same one-character delete as for quantity, applied to the out field.
                        if (!MISACommon.isNullOrEmpty(editInventoryFragment.edOut.getText().toString()) && editInventoryFragment.edOut.getSelectionStart() != 0) {
                            int start = editInventoryFragment.edOut.getSelectionStart();
                            String cursorPoint = editInventoryFragment.edOut.getText().toString();
                            StringBuilder display = new StringBuilder();
                            if (start == cursorPoint.length()) {
                                display.append(cursorPoint, 0, start - 1);
                            } else {
                                display.append(cursorPoint, 0, start - 1);
                                display.append(cursorPoint, start, cursorPoint.length());
                            }
                            editInventoryFragment.edOut.setText(display.toString());
                            editInventoryFragment.edOut.setSelection(start - 1);
                        }
                    } else if (editInventoryFragment.edIn.isFocused()) {
                        // Same one-character delete, applied to the in field.
                        if (!MISACommon.isNullOrEmpty(editInventoryFragment.edIn.getText().toString()) && editInventoryFragment.edIn.getSelectionStart() != 0) {
                            int start = editInventoryFragment.edIn.getSelectionStart();
                            String cursorPoint = editInventoryFragment.edIn.getText().toString();
                            StringBuilder display = new StringBuilder();
                            if (start == cursorPoint.length()) {
                                display.append(cursorPoint, 0, start - 1);
                            } else {
                                display.append(cursorPoint, 0, start - 1);
                                display.append(cursorPoint, start, cursorPoint.length());
                            }
                            editInventoryFragment.edIn.setText(display.toString());
                            editInventoryFragment.edIn.setSelection(start - 1);
                        }
                    } else {
                        // When none of the other three fields is focused, backspace edits discount
                        // rate, matching the digit fallback.
                        if (!MISACommon.isNullOrEmpty(editInventoryFragment.edDiscountRate.getText().toString()) && editInventoryFragment.edDiscountRate.getSelectionStart() != 0) {
                            int start = editInventoryFragment.edDiscountRate.getSelectionStart();
                            String cursorPoint = editInventoryFragment.edDiscountRate.getText().toString();
                            StringBuilder display = new StringBuilder();
                            if (start == cursorPoint.length()) {
                                display.append(cursorPoint, 0, start - 1);
                            } else {
                                display.append(cursorPoint, 0, start - 1);
                                display.append(cursorPoint, start, cursorPoint.length());
                            }
                            editInventoryFragment.edDiscountRate.setText(display.toString());
                            editInventoryFragment.edDiscountRate.setSelection(start - 1);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
