/*
 * Reformats an inventory row's quantity field while the user types. beforeTextChanged saves the
 * field's previous text in the holder. afterTextChanged removes the holder's listener and formats
 * the number: it uses the adapter's shared quantity format when there is a comma, and the money
 * format otherwise. It then works out where the cursor should land and stores the formatted text,
 * cursor and parsed quantity on the item. Finally it asks the adapter to rebind the row and tells
 * the item listener; any exception goes to handleException.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.adapter.ChooseInventoryAdapter;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;

public class ChooseInventoryQuantityTextWatcher implements TextWatcher {
    public final ChooseInventoryAdapter.ViewHolder holder;

    public ChooseInventoryQuantityTextWatcher(ChooseInventoryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // afterTextChanged compares against oldText to tell whether a comma was already there
        // before this edit.
        holder.oldText = holder.tvQuantity.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }

    @Override
    public void afterTextChanged(Editable s) {
        try{
            final InventoryItemEntity item = holder.adapter.getItem(holder.getAdapterPosition());
            String text = holder.tvQuantity.getText().toString();

            // Text that is empty or made only of dots, which serve as group separators here, is
            // left untouched.
            if (!MISACommon.isNullOrEmpty(text.replaceAll("\\.", ""))) {
                // Removing the listener keeps later changes to this field from calling back into
                // afterTextChanged; this method does not add it back.
                holder.tvQuantity.removeTextChangedListener(holder.textChangeListener);
                String textFormat;
                int cusorPosition = holder.tvQuantity.getSelectionStart();

                if (text.contains(",")) {
                    //1234,56
                    if (holder.oldText.contains(",") && !MISACommon.isRightFormatDecimal(text)) {
                        // If a comma was already present and isRightFormatDecimal rejects the new
                        // text, the character just left of the cursor (the one typed) is dropped
                        // and the cursor steps back one.
                        text = text.substring(0, cusorPosition - 1) + text.substring(cusorPosition, text.length());
                        cusorPosition--;
                    }
                    // childText is used only to count fraction digits: "1.234,56" loses its dots
                    // and its comma becomes a point, giving "1234.56".
                    String childText = text.replaceAll("\\.", "");
                    childText = childText.replaceAll(",", "\\.");
                    String tempFractional = MISACommon.getFractional(childText);
                    if (!MISACommon.isNullOrEmpty(tempFractional) && holder.adapter.formatOption != null) {
                        // The minimum fraction digits follow what was typed, capped at
                        // DecimalDigitQuantity. With a cap of 3, "1,5" sets the minimum to 1, so
                        // no trailing zeros are forced in while typing.
                        ChooseInventoryAdapter.decimalFormatQuantity.setMinimumFractionDigits(tempFractional.length() <= holder.adapter.formatOption.DecimalDigitQuantity ? tempFractional.length() : holder.adapter.formatOption.DecimalDigitQuantity);
                    } else {
                        ChooseInventoryAdapter.decimalFormatQuantity.setMinimumFractionDigits(0);
                    }
                    textFormat = ChooseInventoryAdapter.decimalFormatQuantity.format(MISACommon.formatNumberVN(text));
                    if (holder.adapter.formatOption != null) {
                        // decimalFormatQuantity is static and shared by every row, so its minimum
                        // is set back to DecimalDigitQuantity after each use.
                        ChooseInventoryAdapter.decimalFormatQuantity.setMinimumFractionDigits(holder.adapter.formatOption.DecimalDigitQuantity);
                    }
                } else {
                    textFormat = MEInvoiceApplication.decimalFormatMoney.format(MISACommon.formatNumberVN(text));
                }
                item.setTextFormat(textFormat);

                // If formatting added a character, for example "1234" becoming "1.234" (length 4
                // to 5), the cursor moves right from 4 to 5. If it removed one ahead of the comma,
                // the cursor moves left.
                if (textFormat.length() > text.length()) {
                    cusorPosition++;
                } else if (textFormat.length() < text.length() && cusorPosition < holder.tvQuantity.getText().toString().indexOf(",")) {
                    cusorPosition--;
                }

                // The cursor is clamped to 0 here and to the formatted length below, so
                // setSelectionCursor never gets an index outside the text.
                if (cusorPosition < 0) cusorPosition = 0;

                if (cusorPosition <= textFormat.length()) {
                    item.setSelectionCursor(cusorPosition);
                } else {
                    item.setSelectionCursor(textFormat.length());
                }
                // The quantity is parsed from the raw typed text, not from textFormat.
                item.setQuantity(MISACommon.formatNumberVN(text.trim()));
                item.getQuantity();
                // The row to rebind comes from the field's tag, not from the getAdapterPosition
                // used to look up the item.
                holder.adapter.notifyItemChanged((Integer) holder.tvQuantity.getTag());
                holder.adapter.itemListener.onAction(item);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
