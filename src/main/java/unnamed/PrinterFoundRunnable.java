package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Runs on the UI thread after PrinterScanReceiver accepted a found printer: redraws the device
 * list of the dialog.
 */
public class PrinterFoundRunnable implements Runnable {
    public final PrinterScanReceiver receiver;

    public PrinterFoundRunnable(PrinterScanReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        try {
            // A null adapter means there is no list to redraw, and the run does nothing.
            if (receiver.dialog.mAdapter != null) {
                receiver.dialog.mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
