package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.entity.TicketTemplate;

/**
 * Sự kiện nhập đơn giá trước thuế của vé vận tải: the total stays as it is and the VAT amount
 * takes the rest, the same split the VAT fields use (net = total - VAT).
 */
public class TransportAmountTextWatcher implements TextWatcher {
    public final TransportTicketsActivity activity;

    public TransportAmountTextWatcher(TransportTicketsActivity activity) {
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
        TicketTemplate ticket = activity.currentTemplate;
        // The typed text is parsed from edtAmount. This watcher is passed along, as every money
        // field here does.
        double amountWithoutVAT = activity.formatMoneyTextChange(this, s, activity.edtAmount);
        ticket.setAmountWithoutVAT(amountWithoutVAT);
        // The VAT is whatever remains of the unchanged total. For example, a total of 110.000 and
        // a net of 100.000 give a VAT of 10.000. A net above the total passes a negative VAT.
        ticket.setVATAmount(ticket.getAmount() - amountWithoutVAT, false);
        // Both VAT fields are refreshed with their own watchers held off, so the edit does not
        // bounce back into edtAmount.
        String vatAmount = MEInvoiceApplication.decimalFormatMoney.format(ticket.getVATAmount());
        activity.setTextNoWatcher(activity.textWatcherVatAmount, activity.edtVatAmount, vatAmount);
        // Both VAT rows show the same figure, so each row is written.
        activity.setTextNoWatcher(activity.textWatcherVatAmount2, activity.edtVatAmount2, vatAmount);
    }
}
