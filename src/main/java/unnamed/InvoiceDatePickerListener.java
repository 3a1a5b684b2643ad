/*
 * Checks the payment due date picked for AddInvoiceFragment against a reference date. If it
 * passes, the date goes into the fragment's payExpiredCalendar and appears in edPayExpired as
 * dd/MM/yyyy. The reference is the edited invoice's date, else the copied invoice's date, else
 * today.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

public class InvoiceDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final AddInvoiceFragment fragment;

    public InvoiceDatePickerListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            // Starts at the current date and time; only the edit and copy cases replace it, and
            // edit wins when both flags are set.
            Calendar payDateCalendar = Calendar.getInstance();
            if (this.fragment.isEdit) {
                payDateCalendar.setTime(DateTimeUtils.getDateFromString(this.fragment.invoiceEntity.getInvDate()).toDate());
            } else if (this.fragment.isCopy) {
                payDateCalendar.setTime(DateTimeUtils.getDateFromString(this.fragment.invoiceEntityCopy.getInvDate()).toDate());
            }

            // The payment due date must not be before the invoice date
            if (year < payDateCalendar.get(Calendar.YEAR) || year == payDateCalendar.get(Calendar.YEAR) && monthOfYear < payDateCalendar.get(Calendar.MONTH) || year == payDateCalendar.get(Calendar.YEAR) && monthOfYear == payDateCalendar.get(Calendar.MONTH) && dayOfMonth < payDateCalendar.get(Calendar.DAY_OF_MONTH)) {
                ContextCommon.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.invoice_add_error_payment_date));
            } else {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored as is; only year,
                // month and day change, and the calendar keeps its existing time fields.
                this.fragment.payExpiredCalendar.set(Calendar.YEAR, year);
                this.fragment.payExpiredCalendar.set(Calendar.MONTH, monthOfYear);
                this.fragment.payExpiredCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                this.fragment.edPayExpired.setContent(DateTimeUtils.convertDateToString(this.fragment.payExpiredCalendar.getTime(), "dd/MM/yyyy"));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }
}
