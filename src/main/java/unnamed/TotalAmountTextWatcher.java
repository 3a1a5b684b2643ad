package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;

/**
 * Sự kiện nhập tổng tiền: the total is split again into the amount without VAT and the VAT amount
 * (by the VAT rate when the template has one), and those fields are refreshed.
 */
public class TotalAmountTextWatcher implements TextWatcher {
    public final ChooseDetailTicketActivity activity;

    public TotalAmountTextWatcher(ChooseDetailTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The total is stored before setTextByTotal runs, because that call splits the ticket's
        // stored total. Swapping the two calls would split the previous total.
        activity.ticket.setAmount(activity.formatMoneyTextChange(this, s, activity.edtTotalAmount));
        activity.setTextByTotal();
    }
}
