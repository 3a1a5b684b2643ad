package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.entity.TicketTemplate;

/**
 * Keeps the amount without VAT in step when the VAT amount field of the transport ticket is edited;
 * the total stays.
 */
public class TransportTicketVatAmountTextWatcher implements TextWatcher {
    public final TransportTicketsActivity activity;

    public TransportTicketVatAmountTextWatcher(TransportTicketsActivity activity) {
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
        // The true flag means the net comes from setVATAmount and the unchanged total. For
        // example, a total of 110.000 and a VAT of 10.000 give 100.000. Only edtAmount is
        // rewritten; edtVatAmount2 keeps its text.
        ticket.setVATAmount(activity.formatMoneyTextChange(this, s, activity.edtVatAmount), true);
        // Written without textWatcherAmount, so edtAmount does not recompute the VAT in turn.
        activity.setTextNoWatcher(activity.textWatcherAmount, activity.edtAmount,
                MEInvoiceApplication.decimalFormatMoney.format(ticket.getAmountWithoutVAT()));
    }
}
