/*
 * Checks the date picked for the removal against the fragment's removeDateCalendar, which is both
 * the lower bound and the stored result. Year, month and day are compared field by field, so the
 * calendar's time of day plays no part.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.RemoveInvoiceFragment;

/**
 * Date picked for the removal, as on the ticket remove screen: a day before the one held in
 * removeDateCalendar is refused with an error toast, any other becomes the removal date.
 */
public class ChooseRemoveDateListener implements DatePickerDialog.OnDateSetListener {
    public final RemoveInvoiceFragment fragment;

    public ChooseRemoveDateListener(RemoveInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {
            Calendar current = fragment.removeDateCalendar;
            // Months are zero-based in both DatePicker and Calendar.MONTH. Example: the calendar
            // holds day 10 of month 2. Picking day 9 of that month in the same year fails every
            // branch, while day 10 passes on the final >= test.
            boolean notBefore = year > current.get(Calendar.YEAR)
                    || (year == current.get(Calendar.YEAR) && (month > current.get(Calendar.MONTH)
                    || (month == current.get(Calendar.MONTH) && dayOfMonth >= current.get(Calendar.DAY_OF_MONTH))));
            if (notBefore) {
                // The accepted date overwrites the bound itself, so a later pick can never be
                // earlier than the last accepted one.
                current.set(Calendar.YEAR, year);
                current.set(Calendar.MONTH, month);
                current.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                fragment.edRemoveDate.setContent(DateTimeUtils.convertDateToString(current.getTime(), "dd/MM/yyyy"));
            } else {
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.remove_invoice_date_error));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
