/*
 * Opens a holo-light date picker for the removal date when the custom edit text is tapped on the
 * remove-invoice fragment.
 */
package unnamed;

import android.app.DatePickerDialog;

import java.util.Calendar;

import vn.com.cyretro.meticket.controller.invoice.RemoveInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomEditText;

public class RemoveInvoiceDateClickListener implements CustomEditText.ClickListener {
    public final RemoveInvoiceFragment removeInvoiceFragment;

    public RemoveInvoiceDateClickListener(RemoveInvoiceFragment removeInvoiceFragment) {
        this.removeInvoiceFragment = removeInvoiceFragment;
    }

    @Override
    public void onClick() {
        // The picker opens on the date held in removeDateCalendar. Calendar.MONTH is zero-based,
        // which is the form DatePickerDialog expects, so no adjustment is needed. The chosen date
        // is passed to the fragment's chooseRemoveDateDone callback.
        new DatePickerDialog(removeInvoiceFragment.getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, removeInvoiceFragment.chooseRemoveDateDone, removeInvoiceFragment.removeDateCalendar.get(Calendar.YEAR), removeInvoiceFragment.removeDateCalendar.get(Calendar.MONTH), removeInvoiceFragment.removeDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
