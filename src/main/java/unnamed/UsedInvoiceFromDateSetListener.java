package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.UsedInvoiceFilterBottomDialog;

/**
 * From date picked on the used-invoice filter: stored as yyyy-MM-dd, then the time type is
 * worked out again from the new range and shown.
 */
public class UsedInvoiceFromDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final UsedInvoiceFilterBottomDialog host;

    public UsedInvoiceFromDateSetListener(UsedInvoiceFilterBottomDialog host) {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            // getInstance carries the current time of day, but the yyyy-MM-dd string keeps only
            // the date.
            Calendar calendar = Calendar.getInstance();
            // DatePicker months start at 0, as Calendar.MONTH does.
            calendar.set(year, monthOfYear, dayOfMonth);
            host.filterEntity.setFromDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd"));
            // This runs after the date is stored, because the time type is worked out from the
            // stored range.
            host.displayTime(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
