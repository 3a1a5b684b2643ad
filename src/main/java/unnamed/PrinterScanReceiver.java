/*
 * Handles Bluetooth discovery broadcasts for the printer scan dialog. The started event does
 * nothing. The finished event clears the dialog's scanning flag and refreshes its status view. A
 * found device is passed on only if the dialog accepts it as a printer and its name is non-blank.
 * Accepted devices trigger a PrinterFoundRunnable posted to the dialog's activity UI thread.
 * Exceptions from any branch go to MISACommon.handleException.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.printbluetooths.ScanPrinterDialog;

/**
 * receiver scan kết quả
 */
public class PrinterScanReceiver extends BroadcastReceiver {
    public PrinterScanReceiver(ScanPrinterDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public final ScanPrinterDialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) { // được kích hoạt đầu tiên
                // bắt đầu quét
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // The flag is cleared before the view update, so the update sees scanning as
                // finished.
                dialog.isScanningPrinter = false;
                dialog.updateViewStatusScanDone();
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) { // được gọi ngay sau BluetoothAdapter#ACTION_DISCOVERY_STARTED
                // tìm thấy thiết bị khác
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (dialog.checkDeviceIsPrinter(device)) {
                    // A name made only of spaces, such as "  ", fails the trimmed check, so
                    // unnamed devices never reach the list.
                    if (device != null && !TextUtils.isEmpty(device.getName()) && !TextUtils.isEmpty(device.getName().trim())) {
                        for (int j = 0; j < dialog.mDeviceList.size(); j++) {
                        }
                        // The runnable gets this receiver rather than the device.
                        dialog.getActivity().runOnUiThread(new PrinterFoundRunnable(this));
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
