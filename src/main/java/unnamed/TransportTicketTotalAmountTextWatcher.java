package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;

/**
 * Sự kiện nhập tổng tiền của vé vận tải: the total is split again into the amount without VAT and
 * the VAT amount, those fields are refreshed, and the footer total (seats × amount) follows.
 */
public class TransportTicketTotalAmountTextWatcher implements TextWatcher {
    public final TransportTicketsActivity activity;

    public TransportTicketTotalAmountTextWatcher(TransportTicketsActivity activity) {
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
        // The total is stored first, because setTextByTotal splits the ticket's stored total.
        activity.currentTemplate.setAmount(activity.formatMoneyTextChange(this, s, activity.edtTotalAmount));
        activity.setTextByTotal();
        // This runs last, so the footer total reads the amount as already stored.
        activity.setViewTotalTicket();
    }
}
