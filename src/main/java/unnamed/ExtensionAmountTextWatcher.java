/*
 * Keeps an amount field formatted as money while the user types. After each edit it reformats the
 * text with the application's decimal money format and writes it back. It then shifts the cursor
 * to follow a separator that was added or removed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;

public class ExtensionAmountTextWatcher implements TextWatcher {
  public final ChooseDetailTicketActivity activity;
  public final CustomEditTextV2 editText;

  public ExtensionAmountTextWatcher(ChooseDetailTicketActivity activity,
      CustomEditTextV2 editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    try {
      String content = editText.getEdContent().getText().toString();
      // Dots are stripped before the emptiness check, so text made only of separators, such as
      // ".", is left as typed.
      if (!MISACommon.isNullOrEmpty(content.replaceAll("\\.", ""))) {
        // Detach while reformatting so setText does not re-enter this watcher
        editText.getEdContent().removeTextChangedListener(this);
        // The cursor position is taken from the old text before it is replaced, then adjusted for
        // the new length.
        int startPosition = editText.getEdContent().getSelectionStart();
        String formatted = MEInvoiceApplication.decimalFormatMoney.format(MISACommon.formatNumberVN(content));

        editText.getEdContent().setText(formatted);
        // The cursor moves by one toward the length change: if formatting turned 1000 into 1.000,
        // the length grows from 4 to 5 and a cursor at 4 becomes 5.
        if (formatted.length() > content.length()) {
          startPosition++;
        } else if (formatted.length() < content.length()) {
          startPosition--;
        }
        // Clamping keeps the position within 0..formatted.length(), because setSelection throws
        // IndexOutOfBoundsException outside the text.
        if (startPosition < 0) {
          startPosition=0;
        }
        if (startPosition > formatted.length()) {
          startPosition = formatted.length();
        }
        editText.getEdContent().setSelection(startPosition);
        editText.getEdContent().addTextChangedListener(this);
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {

  }
}
