/*
 * Handles the on-screen keypad of the inventory item editor. Each key edits either the discount
 * field or the price field, whichever has focus. Digits and comma are appended through the
 * fragment's addText methods, backspace edits the text in place, and Done hides the keypad frame.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;

public class InventoryKeypadClickListener implements View.OnClickListener {
    public final AddEditInventoryItemFragment fragment;

    public InventoryKeypadClickListener(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        try {
            StringBuilder sb;
            // Any exception raised while handling a key is caught below and passed to
            // handleException, so one bad key press does not crash the screen.
            switch (v.getId()) {
                // Backspace edits the price field when only that field has focus, otherwise the
                // discount field. It is skipped when the field is empty or the cursor is at 0,
                // where position - 1 would be -1.
                case R.id.ivBackSpace:
                    // Price is edited only when discount lacks focus; if both report focus,
                    // discount wins.
                    if (!fragment.edDiscount.getEdContent().isFocused() && fragment.edPrice.getEdContent().isFocused()) {
                        if (!MISACommon.isNullOrEmpty(fragment.edPrice.getContent()) && fragment.edPrice.getEdContent().getSelectionStart() != 0) {
                            int position = fragment.edPrice.getEdContent().getSelectionStart();
                            String text = fragment.edPrice.getContent();
                            sb = new StringBuilder();
                            // Backspace removes the character just before the cursor. With "1234"
                            // and the cursor at 2 this builds "1" + "34" = "134", and the cursor
                            // moves to 1.
                            if (position != text.length()) {
                                sb.append(text.substring(0, position - 1));
                                sb.append(text.substring(position, text.length()));
                            } else {
                                // At the end of the text the tail is empty, so only the prefix is
                                // kept: "1234" with the cursor at 4 gives "123".
                                sb.append(text.substring(0, position - 1));
                            }
                            fragment.edPrice.setContent(sb.toString());
                            // The new cursor position is capped at the field length, so
                            // setSelection cannot go past the end of the text.
                            fragment.edPrice.getEdContent().setSelection(Math.min(position - 1, fragment.edPrice.getEdContent().length()));
                        }
                        break;
                    }
                    // Reached when the price branch was not taken: discount has focus, or neither
                    // field has focus. In the second case the discount field is still edited.
                    if (!MISACommon.isNullOrEmpty(fragment.edDiscount.getContent()) && fragment.edDiscount.getEdContent().getSelectionStart() != 0) {
                        int position = fragment.edDiscount.getEdContent().getSelectionStart();
                        String text = fragment.edDiscount.getContent();
                        sb = new StringBuilder();
                        if (position != text.length()) {
                            sb.append(text.substring(0, position - 1));
                            sb.append(text.substring(position, text.length()));
                        } else {
                            sb.append(text.substring(0, position - 1));
                        }
                        fragment.edDiscount.setContent(sb.toString());
                        // Unlike the price branch, the cursor is set to position - 1 without
                        // capping it.
                        fragment.edDiscount.getEdContent().setSelection(position - 1);
                        break;
                    }
                    break;
                // Comma and digit keys use the same focus order: discount first, then price. When
                // neither field has focus, the key is ignored.
                case R.id.tvComma:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount(",");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice(",");
                    }
                    break;
                case R.id.tvDoneKeyBoard:
                    // Done only hides the keypad frame; it does not change focus or content.
                    fragment.frmKeyboard.setVisibility(View.GONE);
                    break;
                case R.id.tvEight:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount("8");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice("8");
                    }
                    break;
                case R.id.tvFive:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount("5");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice("5");
                    }
                    break;
                case R.id.tvFour:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount("4");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice("4");
                    }
                    break;
                case R.id.tvNine:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount("9");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice("9");
                    }
                    break;
                case R.id.tvOne:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount("1");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice("1");
                    }
                    break;
                case R.id.tvSeven:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount("7");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice("7");
                    }
                    break;
                case R.id.tvSix:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount("6");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice("6");
                    }
                    break;
                case R.id.tvThree:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount("3");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice("3");
                    }
                    break;
                case R.id.tvTwo:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount("2");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice("2");
                    }
                    break;
                case R.id.tvZero:
                    if (fragment.edDiscount.getEdContent().isFocused()) {
                        fragment.addTextDiscount("0");
                    } else if (fragment.edPrice.getEdContent().isFocused()) {
                        fragment.addTextPrice("0");
                    }
                    break;
                // Views that are not keypad keys are ignored.
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
