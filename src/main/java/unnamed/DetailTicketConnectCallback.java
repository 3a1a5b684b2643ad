package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.ExtKeyPair;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

/**
 * Printer connection for DetailTicketActivity: once connected, the rendered image of every ticket
 * in the list is printed; with no printer chosen (cancelled) the user is offered the printer
 * setup, a failed connection shows the print error.
 */
public class DetailTicketConnectCallback implements IConnectCallback {
    public final DetailTicketActivity activity;
    public final List<TicketChecked> tickets;

    public DetailTicketConnectCallback(DetailTicketActivity activity, List<TicketChecked> tickets) {
        this.activity = activity;
        this.tickets = tickets;
    }

    @Override
    public void onStartConnecting(String address) {
    }

    /**
     * UI work in this class goes through runOnUiThread, so it runs on the main thread whichever
     * thread reports the connection.
     */
    @Override
    public void onConnectionCancelled(String address) {
        // The setup offer gets the same ticket list.
        activity.runOnUiThread(() -> activity.showNotConnectedPrint(tickets));
    }

    @Override
    public void onConnectionSuccess(String address) {
        List<ExtKeyPair<Bitmap>> contents = new ArrayList<>();
        for (TicketChecked ticket : tickets) {
            // Tickets without a rendered image are skipped, and the rest print in list order.
            if (ticket.imageBitmap != null) {
                contents.add(new ExtKeyPair<>(ticket.imageBitmap, null));
            }
        }
        // With no image at all, the print error is shown instead of sending an empty job.
        if (contents.isEmpty()) {
            activity.runOnUiThread(() -> activity.showPrintError(tickets));
            return;
        }
        // The print callback gets the full list, including tickets that had no image.
        MEInvoiceApplication.printerBusiness.doPrintBitmaps(contents, new DetailTicketPrintCallback(activity, tickets));
    }

    @Override
    public void onConnectionFailed(String address, String error) {
        activity.runOnUiThread(() -> activity.showPrintError(tickets));
    }
}
