package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceConvertFragment;

/**
 * Applies the chosen date to the conversion date field, keeping the time already stored in its
 * tag.
 */
public class InvoiceConvertDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final InvoiceConvertFragment fragment;

    public InvoiceConvertDateSetListener(InvoiceConvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The tag must already hold a timestamp string. It is the base, so the time of day
            // survives the date change. A null or unreadable tag ends in handleException and
            // leaves the field as it was.
            calendar.setTime(DateTimeUtils.getDateFromString((String) fragment.edDate.getTag()).toDate());
            calendar.set(Calendar.YEAR, year);
            // monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged: 0 is January.
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            fragment.edDate.setContent(DateTimeUtils.convertDateToString(calendar.getTime(), "dd/MM/yyyy"));
            // The tag keeps the full timestamp the convert call and the picker read back.
            fragment.edDate.setTag(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
