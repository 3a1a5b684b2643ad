package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.detailticket.TestPrintTicketActivity;
import vn.com.cyretro.printerlib.interfaces.IPrintTextCallback;

/**
 * Result of the test print started by PrinterConnectListener: success closes the progress
 * dialog, an error closes it and shows the print error dialog for the same list.
 */
public class PrintBitmapsCallback implements IPrintTextCallback {
    /**
     * The listener's activity and tickets are read only when a result arrives, not when this
     * callback is built.
     */
    public final PrinterConnectListener listener;

    public PrintBitmapsCallback(PrinterConnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void prePrint(String address) {
    }

    @Override
    public void printSuccess(String address) {
        final TestPrintTicketActivity activity = listener.activity;
        // Drivers may report from a worker thread.
        activity.runOnUiThread(() -> {
            try {
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
    }

    @Override
    public void printError(String address, String error) {
        final TestPrintTicketActivity activity = listener.activity;
        activity.runOnUiThread(() -> {
            try {
                activity.progressDialog.dismiss();
                // Passes the listener's tickets, so the error dialog refers to the list that was
                // being printed.
                activity.showPrintError(listener.tickets);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
    }
}
