/*
 * Text watcher for the edtVatAmount2 field of ChooseDetailTicketActivity: after each edit, the
 * value from formatMoneyTextChange becomes the ticket's VAT amount, and edtAmount is rewritten
 * with the ticket's amount without VAT.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;
import vn.com.cyretro.meticket.entity.TicketTemplate;

public class VatAmount2TextWatcher implements TextWatcher {
    public final ChooseDetailTicketActivity activity;

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public VatAmount2TextWatcher(ChooseDetailTicketActivity chooseDetailTicketActivity) {
        this.activity = chooseDetailTicketActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        TicketTemplate ticket = this.activity.ticket;
        // formatMoneyTextChange receives this watcher and the edited field, and its result is
        // stored with setVATAmount(..., true).
        ticket.setVATAmount(this.activity.formatMoneyTextChange(this, s, this.activity.edtVatAmount2), true);
        ChooseDetailTicketActivity chooseDetailTicketActivity = this.activity;
        // The updated amount without VAT is formatted with decimalFormatMoney and written to
        // edtAmount through setTextNoWatcher, passing textWatcherAmount.
        chooseDetailTicketActivity.setTextNoWatcher(chooseDetailTicketActivity.textWatcherAmount, this.activity.edtAmount, MEInvoiceApplication.decimalFormatMoney.format(this.activity.ticket.getAmountWithoutVAT()));
    }
}
