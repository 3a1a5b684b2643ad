/*
 * Handles the date chosen in a date picker for the invoice filter's end date. The stored end date
 * is parsed, its year, month and day are replaced, the result is written back as a formatted
 * string, and the dialog redisplays its times.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

public class InvoiceToDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final InvoiceFilterlBottomDialog dialog;

    public InvoiceToDateSetListener(InvoiceFilterlBottomDialog invoiceFilterlBottomDialog) {
        this.dialog = invoiceFilterlBottomDialog;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            Calendar calendarNew = Calendar.getInstance();
            // Starting from the stored value keeps its time-of-day fields, because only the date
            // fields are overwritten below.
            calendarNew.setTime(DateTimeUtils.getDateFromString(this.dialog.filterEntity.getToDate()).toDate());
            // Fields 1, 2 and 5 are Calendar.YEAR, Calendar.MONTH (zero-based, as the picker
            // supplies it) and Calendar.DAY_OF_MONTH.
            calendarNew.set(1, year);
            calendarNew.set(2, monthOfYear);
            calendarNew.set(5, dayOfMonth);
            this.dialog.filterEntity.setToDate(DateTimeUtils.convertDateToString(calendarNew.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            this.dialog.displayTime(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
