/*
 * Opens a date picker for the filter's start date when clicked, seeded with the stored from-date
 * and reporting the chosen day through the dialog's chooseFromDateDone listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.customview.dialog.InvoiceStockFilterBottomDialog;

public class FromDateClickListener2 implements View.OnClickListener {
    public final InvoiceStockFilterBottomDialog dialog;

    public FromDateClickListener2(InvoiceStockFilterBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateTimeUtils.getDateFromString(this.dialog.filterEntity.getFromDate()).toDate());
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the month is
        // passed on without adjustment.
        DatePickerDialog mDialog = new DatePickerDialog(dialog.getActivity(),
                AlertDialog.THEME_HOLO_LIGHT,
                dialog.chooseFromDateDone,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        mDialog.show();
    }
}
