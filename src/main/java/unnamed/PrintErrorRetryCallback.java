package unnamed;

import java.util.List;

import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.controller.detailticket.PrintErrorDialog;
import vn.com.cyretro.meticket.controller.detailticket.WarningNotPrinterPublishDialog;

/**
 * Retry and settings actions for the print error dialog and the not-printed warning after
 * publishing; retry resends the same ticket list this callback was built with.
 */
public class PrintErrorRetryCallback implements PrintErrorDialog.IActionListener, WarningNotPrinterPublishDialog.IActionListener {
    public final DetailTicketActivity activity;
    public final List tickets;

    public PrintErrorRetryCallback(DetailTicketActivity activity, List tickets) {
        this.activity = activity;
        this.tickets = tickets;
    }

    @Override
    public void onPrintAgain() {
        activity.printingTicket(tickets);
    }

    @Override
    public void onSettingPrint() {
        activity.startSettingPrint();
    }
}
