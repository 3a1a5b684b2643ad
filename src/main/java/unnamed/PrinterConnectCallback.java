package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.ChooseBluetoothDeviceFragment;
import vn.com.cyretro.meticket.controller.printbluetooths.PrinterBusiness;
import vn.com.cyretro.meticket.entity.Printer;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

/**
 * Connection to the printer picked in ChooseBluetoothDeviceFragment. On success the printer is
 * saved as the one in use (print setting cache) and its connected PrinterBusiness becomes the
 * application's; on cancel or failure the row's spinner is cleared and a toast tells the user.
 */
public class PrinterConnectCallback implements IConnectCallback {
    public final ChooseBluetoothDeviceFragment fragment;
    public final PrinterBusiness printerBusiness;
    public final Printer printer;

    public PrinterConnectCallback(ChooseBluetoothDeviceFragment fragment, PrinterBusiness printerBusiness, Printer printer) {
        this.fragment = fragment;
        this.printerBusiness = printerBusiness;
        this.printer = printer;
    }

    @Override
    public void onStartConnecting(String address) {
        // Set while an attempt runs; cancel, failure and success all clear it again.
        fragment.isConnecting = true;
    }

    @Override
    public void onConnectionCancelled(String address) {
        onConnectFailed();
    }

    @Override
    public void onConnectionFailed(String address, String error) {
        onConnectFailed();
    }

    @Override
    public void onConnectionSuccess(String address) {
        try {
            fragment.isConnecting = false;
            // The previous printer's connection is closed before this one takes its place.
            if (MEInvoiceApplication.printerBusiness != null && MEInvoiceApplication.printerBusiness != printerBusiness) {
                MEInvoiceApplication.printerBusiness.disconnect();
            }
            MEInvoiceApplication.printerBusiness = printerBusiness;
            MEInvoiceApplication.getInstance().setPrinter(printer);
            // The fragment may already be gone; the application-wide printer above is switched
            // either way.
            if (fragment.isAdded()) {
                fragment.setupDone();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shared by cancel and failure, which end the attempt the same way.
     */
    private void onConnectFailed() {
        try {
            fragment.isConnecting = false;
            // isConnecting is cleared above even when the fragment is gone and this returns early.
            if (!fragment.isAdded()) {
                return;
            }
            // indexOf depends on Printer.equals; -1 means the printer is no longer in the list,
            // and then no row is redrawn.
            int index = fragment.mDeviceList.indexOf(printer);
            if (index > -1) {
                fragment.mAdapter.notifyItemChanged(index);
            }
            ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.connect_printer_failed));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
