/*
 * Click listener that opens the date picker of the invoice filter dialog by calling its
 * initCalendar.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

public class CalendarClickListener implements View.OnClickListener {
    public final InvoiceFilterlBottomDialog dialog;

    public CalendarClickListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.initCalendar();
    }
}
