/*
 * Receives Bluetooth adapter and discovery broadcasts for ChooseBluetoothDeviceFragment and
 * changes its scan state, device list and views directly. Turning the adapter on restarts the
 * fragment's permission check and scan. Each device found is filtered to printers with a non-blank
 * name and added once per address. When discovery finishes, the fragment's scanning flag is
 * cleared and the loading indicators are switched off.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.ChooseBluetoothDeviceFragment;
import vn.com.cyretro.meticket.controller.printbluetooths.ConnectType;
import vn.com.cyretro.meticket.entity.Printer;

public class BluetoothStateReceiver extends BroadcastReceiver {

    public final ChooseBluetoothDeviceFragment fragment;

    public BluetoothStateReceiver(ChooseBluetoothDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception in a branch goes to the shared handler, so a bad broadcast does not crash
        // the receiver.
        try {
            String action = intent.getAction();

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // This broadcast fires for every state change, so the scan restarts only once the
                // adapter reports it is enabled.
                if (fragment.mBluetoothAdapter != null && fragment.mBluetoothAdapter.isEnabled()) {
                    fragment.checkPermissionAndStart();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // nothing to do when discovery starts
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Clearing the flag first lets the fragment start a new scan, and the "scan again"
                // control becomes visible.
                fragment.isScanningPrinter = false;
                fragment.updateViewStatusScanDone();
                fragment.setViewLoading(false);
                fragment.ivLoadingInProgress.setVisibility(View.INVISIBLE);
                fragment.tvScanAgain.setVisibility(View.VISIBLE);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.d("MTAG", "onReceive: BluetoothDevice " + bluetoothDevice.getAddress());

                // Devices the fragment does not accept as printers are dropped before any list
                // work.
                if (!fragment.checkDeviceIsPrinter(bluetoothDevice))
                    return;

                // Names that are null, empty or only whitespace are skipped, so a listed entry
                // always has a readable name.
                if (bluetoothDevice != null && !TextUtils.isEmpty(bluetoothDevice.getName()) && !TextUtils.isEmpty(bluetoothDevice.getName().trim())) {
                    boolean isContained = false;
                    // Devices can be reported more than once during one discovery, so the address
                    // is compared case-insensitively against every stored printer.
                    for (int i = 0; i < fragment.mDeviceList.size(); i++) {
                        if (bluetoothDevice.getAddress().equalsIgnoreCase(fragment.mDeviceList.get(i).getPrinterAddress())) {
                            isContained = true;
                            break;
                        }
                    }
                    if (!isContained) {
                        // The new printer goes to the end of the list, which is why the UI step
                        // below notifies the last adapter position.
                        fragment.mDeviceList.add(new Printer(bluetoothDevice.getName(), bluetoothDevice.getAddress(), ConnectType.BLUETOOTH.codeInt));
                        // Adapter and view changes are posted to the UI thread. A failure there
                        // goes to the handler instead of escaping the posted task.
                        fragment.getActivity().runOnUiThread(() -> {
                            try {
                                fragment.setViewLoading(true);
                                fragment.mAdapter.notifyItemInserted(fragment.mAdapter.getItemCount() - 1);
                                fragment.ivLoadingInProgress.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
