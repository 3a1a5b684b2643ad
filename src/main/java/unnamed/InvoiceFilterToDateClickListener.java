/*
 * Handles taps on the filter's to-date field by opening a Holo light date picker set to the date
 * now stored in the filter. The picked date goes to the dialog's chooseToDateDone listener and
 * does not come back here.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

/**
 * Opens a date picker on the filter's current to-date; the choice goes to chooseToDateDone.
 */
public class InvoiceFilterToDateClickListener implements View.OnClickListener {
    public final InvoiceFilterlBottomDialog dialog;

    public InvoiceFilterToDateClickListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The stored to-date string is parsed and turned into a Date so the picker opens on
            // it; if this throws, the catch below handles it and no picker opens.
            calendar.setTime(DateTimeUtils.getDateFromString(dialog.filterEntity.getToDate()).toDate());
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the month
            // is passed without adjustment.
            DatePickerDialog mDialog = new DatePickerDialog(dialog.getActivity(),
                    AlertDialog.THEME_HOLO_LIGHT,
                    dialog.chooseToDateDone,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            mDialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
