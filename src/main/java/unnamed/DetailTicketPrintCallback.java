/*
 * Hands the printer library's result for a batch of checked tickets back to DetailTicketActivity.
 * Success goes to onPrintSuccess and failure to showPrintError, each with the same ticket list
 * given at construction.
 */
package unnamed;

import java.util.List;

import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.printerlib.interfaces.IPrintTextCallback;

/**
 * Result of printing the tickets of DetailTicketActivity.
 */
public class DetailTicketPrintCallback implements IPrintTextCallback {
    public final DetailTicketActivity activity;
    public final List<TicketChecked> tickets;

    public DetailTicketPrintCallback(DetailTicketActivity activity, List<TicketChecked> tickets) {
        this.activity = activity;
        this.tickets = tickets;
    }

    @Override
    public void prePrint(String address) {
    }

    @Override
    public void printSuccess(String address) {
        // Posted with runOnUiThread so the activity's views are touched on the main thread,
        // whichever thread reports the result.
        activity.runOnUiThread(() -> activity.onPrintSuccess(tickets));
    }

    @Override
    public void printError(String address, String error) {
        // The address and error text are dropped, so showPrintError receives the ticket list and
        // nothing else.
        activity.runOnUiThread(() -> activity.showPrintError(tickets));
    }
}
