/*
 * Handles the date picked for a new invoice. It reads the date currently kept as a string in the
 * fragment's day field tag and replaces only its year, month and day. It then writes the result
 * back twice: as dd/MM/yyyy text to show, and as a full timestamp string in the tag.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

public class AddInvoiceDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceDateSetListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateTimeUtils.getDateFromString((String)this.fragment.edDay.getTag()).toDate());
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The picker's month is
            // zero-based, like Calendar's. The time of day taken from the old tag value is kept.
            calendar.set(1, year);
            calendar.set(2, month);
            calendar.set(5, dayOfMonth);
            this.fragment.edDay.setContent(DateTimeUtils.convertDateToString(calendar.getTime(), "dd/MM/yyyy"));
            this.fragment.edDay.setTag(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        } catch (Exception e) {
            // On any failure in parsing or formatting, the error goes to handleException.
            MISACommon.handleException(e);
        }
    }
}
