/*
 * Switches the calendar dialog into choosing the start date and refreshes its title.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.customview.dialog.CalendarDialog;

public class CalendarFromDateClickListener implements View.OnClickListener {
    public final CalendarDialog dialog;

    public CalendarFromDateClickListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Set before setupViewTitle so the title is built for from-date mode.
        dialog.isChooseFromDate = true;
        dialog.setupViewTitle();
    }
}
