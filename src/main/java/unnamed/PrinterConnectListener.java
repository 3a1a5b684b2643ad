/*
 * Reacts to the printer connection outcome on the test print screen: cancellation or failure
 * dismisses the progress dialog and shows the print error for the given tickets, while success
 * prints the current ticket's bitmap. One bitmap is sent per connection, paired with a null key,
 * and PrintBitmapsCallback receives the result.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.ExtKeyPair;
import vn.com.cyretro.meticket.controller.detailticket.TestPrintTicketActivity;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

public class PrinterConnectListener implements IConnectCallback {
    public final TestPrintTicketActivity activity;
    public final List tickets;

    public PrinterConnectListener(TestPrintTicketActivity activity, List list) {
        this.activity = activity;
        this.tickets = list;
    }

    @Override
    public void onStartConnecting(String message) {

    }

    @Override
    public void onConnectionCancelled(String message) {
        activity.progressDialog.dismiss();
        activity.showPrintError(tickets);
    }

    @Override
    public void onConnectionSuccess(String message) {
        List<ExtKeyPair<Bitmap>> contents = new ArrayList<>();
        // With no current ticket nothing is printed and the progress dialog stays open.
        if (activity.currentTicket != null) {
            contents.add(new ExtKeyPair<>(activity.currentTicket.imageBitmap, null));
            MEInvoiceApplication.printerBusiness.doPrintBitmaps(contents, new PrintBitmapsCallback(this));
        }
    }

    @Override
    public void onConnectionFailed(String message, String error) {
        activity.progressDialog.dismiss();
        activity.showPrintError(tickets);
    }
}
