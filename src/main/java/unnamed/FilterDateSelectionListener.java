/*
 * Handles the calendar dialog's Done: writes the chosen range into the filter dialog's
 * filterEntity as formatted strings, then refreshes the shown time.
 */
package unnamed;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.customview.dialog.CalendarDialog;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

public class FilterDateSelectionListener implements CalendarDialog.IDialogListener {
    public final InvoiceFilterlBottomDialog dialog;
    public FilterDateSelectionListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clickDone(Calendar fromDate, Calendar toDate) {
        // Both ends use the same pattern with time, milliseconds and zone offset, so the range is
        // stored in one text format.
        this.dialog.filterEntity.setFromDate(DateTimeUtils.convertDateToString(fromDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        this.dialog.filterEntity.setToDate(DateTimeUtils.convertDateToString(toDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        // Called only after both dates are set, so the display reads the new range.
        this.dialog.displayTime(true);
    }
}
