/*
 * Applies a date picked in the dialog to the ticket fragment's date field while keeping the time
 * of day from the field's current value. The tag holds a full timestamp and the content holds the
 * displayed date; both are rewritten from the same Calendar.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;

public class TicketDateSetListener implements DatePickerDialog.OnDateSetListener
{
    public final TicketConvertFragment fragment;

    public TicketDateSetListener(final TicketConvertFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth)
    {
        try
        {
            final Calendar instance = Calendar.getInstance();
            // Starting from the tag's stored date keeps its hours, minutes and seconds, and only
            // the date parts are replaced below; a missing or unparsable tag throws and is logged.
            instance.setTime(DateTimeUtils.getDateFromString((String) this.fragment.edDate.getTag()).toDate());
            instance.set(Calendar.YEAR, year);
            // monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged; March arrives
            // as 2.
            instance.set(Calendar.MONTH, monthOfYear);
            instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Shown as dd/MM/yyyy, so dayOfMonth 5 with monthOfYear 2 displays as 05/03 followed
            // by the four-digit year.
            this.fragment.edDate.setContent(DateTimeUtils.convertDateToString(instance.getTime(), "dd/MM/yyyy"));
            this.fragment.edDate.setTag(DateTimeUtils.convertDateToString(instance.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        }
        catch (final Exception ex)
        {
            MISACommon.handleException(ex);
        }
    }
}
