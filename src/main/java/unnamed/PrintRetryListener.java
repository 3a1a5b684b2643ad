/*
 * Print-error dialog listener for TestPrintTicketActivity. Retrying prints the same captured
 * ticket list again, and the settings action opens the activity's print settings.
 */
package unnamed;

import java.util.List;

import vn.com.cyretro.meticket.controller.detailticket.PrintErrorDialog;
import vn.com.cyretro.meticket.controller.detailticket.TestPrintTicketActivity;

public class PrintRetryListener implements PrintErrorDialog.IActionListener {

    public final TestPrintTicketActivity activity;
    /**
     * Raw List kept as given; the same instance is reprinted on every retry.
     */
    public final List list;

    public PrintRetryListener(TestPrintTicketActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onPrintAgain() {
        activity.printingTicket(list);
    }

    @Override
    public void onSettingPrint() {
        activity.startSettingPrint();
    }
}
