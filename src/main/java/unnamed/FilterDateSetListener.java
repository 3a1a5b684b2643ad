/*
 * Writes a date picked in the dialog into the filter's from-date while keeping the stored time of
 * day, then refreshes the dialog's display.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

/**
 * sự kiện thay đổi chọn giá trị ngày
 */
public class FilterDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final InvoiceFilterlBottomDialog f;

    public FilterDateSetListener(InvoiceFilterlBottomDialog f) {
        this.f = f;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        try {
            Calendar cal = Calendar.getInstance();
            // Seeding the calendar with the stored from-date keeps its hour, minute, second and
            // millisecond; only year, month and day are replaced.
            cal.setTime(DateTimeUtils.getDateFromString(f.filterEntity.getFromDate()).toDate());
            cal.set(Calendar.YEAR, i);
            // i1 is the zero-based month the picker reports, which matches Calendar.MONTH, so it
            // needs no adjustment.
            cal.set(Calendar.MONTH, i1);
            cal.set(Calendar.DAY_OF_MONTH, i2);
            f.filterEntity.setFromDate(DateTimeUtils.convertDateToString(cal.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            f.displayTime(true);
        } catch (Exception ex) {
            // A from-date that cannot be parsed ends up here, and the filter is left unchanged.
            MISACommon.handleException(ex);
        }
    }
}
