/*
 * Mirrors a printer connection attempt in the Bluetooth device settings fragment. Starting shows
 * loading and sets isConnectInProgress; cancel, failure and success hide loading and clear that
 * flag. Only success also sets isConnected, turns on the print demo view and then calls disconnect
 * on the application-wide printerBusiness. The second showHideLoading argument is true on start
 * and success, and false on cancel and failure.
 */
package unnamed;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.BluetoothDeviceSettingFragment;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

public class BluetoothConnectCallback implements IConnectCallback {
    public final BluetoothDeviceSettingFragment fragment;

    public BluetoothConnectCallback(BluetoothDeviceSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnectionCancelled(String deviceAddress) {
        this.fragment.showHideLoading(false, false);
        this.fragment.isConnectInProgress = false;
    }

    @Override
    public void onConnectionFailed(String deviceAddress, String errorMessage) {
        this.fragment.showHideLoading(false, false);
        this.fragment.isConnectInProgress = false;
    }

    @Override
    public void onConnectionSuccess(String deviceAddress) {
        this.fragment.showHideLoading(false, true);
        this.fragment.isConnectInProgress = false;
        this.fragment.isConnected = true;
        this.fragment.setViewPrintDemo(true);
        MEInvoiceApplication.printerBusiness.disconnect();
    }

    @Override
    public void onStartConnecting(String deviceAddress) {
        this.fragment.showHideLoading(true, true);
        this.fragment.isConnectInProgress = true;
    }
}
