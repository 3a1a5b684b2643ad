/*
 * Date-set listener for the ticket-removal date. It accepts a picked date only if it is on or
 * after the date already held in the fragment's calendar. On acceptance it stores the date and
 * shows it as dd/MM/yyyy. An earlier date leaves the calendar unchanged and shows an error toast.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.RemoveTicketFragment;

public class RemoveDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RemoveTicketFragment fragment;

    public RemoveDateSetListener(RemoveTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {
            // The three clauses compare year, then month, then day. For example, with the same
            // year and month, picking day 14 against a stored day 15 passes the first two clauses,
            // fails the third, and reaches the toast. Months are zero-based in both the picker and
            // Calendar, so they compare directly.
            if (year >= fragment.removeDateCalendar.get(Calendar.YEAR)
                    && (year > fragment.removeDateCalendar.get(Calendar.YEAR)
                            || month >= fragment.removeDateCalendar.get(Calendar.MONTH))
                    && (year > fragment.removeDateCalendar.get(Calendar.YEAR)
                            || month > fragment.removeDateCalendar.get(Calendar.MONTH)
                            || dayOfMonth >= fragment.removeDateCalendar.get(Calendar.DAY_OF_MONTH))) {
                // Year, month and day are set separately, so the time-of-day fields in the
                // calendar are kept.
                fragment.removeDateCalendar.set(Calendar.YEAR, year);
                fragment.removeDateCalendar.set(Calendar.MONTH, month);
                fragment.removeDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                fragment.edRemoveDate.setContent(DateTimeUtils.convertDateToString(fragment.removeDateCalendar.getTime(),
                        "dd/MM/yyyy"));
            } else {
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.remove_invoice_date_error));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
