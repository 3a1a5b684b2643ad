package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.AddEditInventoryItemFragment;

/**
 * sự kiện thay đổi nội dung ô nhập tỉ lệ chiết khấu
 */
public class DiscountTextWatcher implements TextWatcher {
    public final AddEditInventoryItemFragment fragment;

    public DiscountTextWatcher(AddEditInventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The text before the edit is kept so afterTextChanged can tell whether a character was
        // added.
        fragment.oldText = fragment.edDiscount.getContent();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // The watcher is detached while the text is rewritten, so setContent does not call it
            // again.
            fragment.edDiscount.getEdContent().removeTextChangedListener(fragment.discountTextChangeListener);
            int currentPos = fragment.edDiscount.getEdContent().getSelectionStart();
            String content = fragment.edDiscount.getContent();
            // A lone comma becomes "0,".
            if (content.length() == 1 && content.equalsIgnoreCase(",")) {
                //them so 0 truoc dau phay
                content = "0,";
            } else if (content.length() > fragment.oldText.length()) {
                // An insertion is checked at the character just before the cursor; a second comma
                // there is removed and the cursor moves back one.
                if (content.substring(currentPos - 1, currentPos).equalsIgnoreCase(",")) {
                    if (fragment.isHaveMoreComma(content)) {
                        //neu co them dau phay lan 2 thi bo dau phay kia di
                        content = content.substring(0, currentPos - 1) + content.substring(currentPos, content.length());
                        currentPos--;
                    }
                } else {
                    //toi da 2 chu so sau dau phay
                    if (content.contains(",") && (content.indexOf(",") < content.length() - 1)
                            && content.length() - 1 - content.indexOf(",") > 2) {
                        content = content.substring(0, currentPos - 1) + content.substring(currentPos, content.length());
                        currentPos--;
                    } else {
                        //toi da 100%
                        if (!MISACommon.isNullOrEmpty(content) && Double.parseDouble(content.replaceAll(",", ".")) > 100) {
                            content = "100,00";

                        }
                    }
                }
            } else {
                //change to max 100%
                if (!MISACommon.isNullOrEmpty(content) && Double.parseDouble(content.replaceAll(",", ".")) > 100) {
                    content = MISACommon.getFormatDiscountRate(100, false);
                }
            }
            fragment.edDiscount.setContent(content);
            // The cursor is restored after the rewrite; when the cap shortens the text it is kept
            // at the end.
            fragment.edDiscount.getEdContent().setSelection(Math.min(currentPos, fragment.edDiscount.getEdContent().length()));
            fragment.edDiscount.getEdContent().addTextChangedListener(fragment.discountTextChangeListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }
}
