/*
 * Receives the USB permission result: it ignores other actions, connects the driver to the granted
 * device with the stored callback, and otherwise reports a failure tagged with the driver's
 * address for that device.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import vn.com.cyretro.printerlib.UsbPrintDriver;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

/**
 * Answer to UsbPrintDriver's permission request: when granted the driver connects to the device,
 * otherwise the callback hears that the connection failed.
 */
public class UsbPermissionReceiver extends BroadcastReceiver {
    public final UsbPrintDriver driver;
    public final IConnectCallback callback;

    public UsbPermissionReceiver(UsbPrintDriver driver, IConnectCallback callback) {
        this.driver = driver;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (UsbPrintDriver.ACTION_USB_PERMISSION.equals(intent.getAction())) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A missing device counts as a refusal even when the grant is flagged, and an
                // absent grant flag defaults to false.
                if (device != null && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    driver.connect(device, callback);
                } else if (callback != null) {
                    // The device may be null here, and it is passed to getUsbFakeAddress as it
                    // came from the intent.
                    callback.onConnectionFailed(driver.getUsbFakeAddress(device), "USB permission denied");
                }
            }
        } catch (Exception e) {
            // Exceptions only print a stack trace; the callback is not told.
            e.printStackTrace();
        }
    }
}
