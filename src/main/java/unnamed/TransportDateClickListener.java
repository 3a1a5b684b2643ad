/*
 * Click handler that passes the dialog's currently selected calendar to its iDateSelect callback,
 * then dismisses the dialog, so the callback runs while the dialog is still showing.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.transporttickets.DialogSelectDateTransport;

public class TransportDateClickListener implements View.OnClickListener {
    public final DialogSelectDateTransport dialog;

    public TransportDateClickListener(DialogSelectDateTransport dialogSelectDateTransport) {
        this.dialog = dialogSelectDateTransport;
    }

    @Override
    public void onClick(View view) {
        this.dialog.iDateSelect.selectDate(this.dialog.selectCalendar);
        this.dialog.dismiss();
    }
}
