/*
 * Opens a DatePickerDialog when the date field of RemoveTicketFragment is clicked; it is preset to
 * removeDateCalendar and delivers the choice to chooseRemoveDateDone.
 */
package unnamed;

import android.app.DatePickerDialog;

import vn.com.cyretro.meticket.controller.invoice.RemoveTicketFragment;
import vn.com.cyretro.meticket.customview.CustomEditText;

public class RemoveDateClickListener implements CustomEditText.ClickListener {
    public final RemoveTicketFragment fragment;

    public RemoveDateClickListener(RemoveTicketFragment removeTicketFragment) {
        this.fragment = removeTicketFragment;
    }

    @Override // vn.com.cyretro.meticket.customview.CustomEditText.ClickListener
    public void onClick() {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH is zero-based, as
        // DatePickerDialog expects; the 3 is the dialog theme argument.
        new DatePickerDialog(this.fragment.getActivity(), 3, this.fragment.chooseRemoveDateDone, this.fragment.removeDateCalendar.get(1), this.fragment.removeDateCalendar.get(2), this.fragment.removeDateCalendar.get(5)).show();
    }
}
