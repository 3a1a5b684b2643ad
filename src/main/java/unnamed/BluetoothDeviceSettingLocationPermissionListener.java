/*
 * Connects the location-permission dialog's two actions to the Bluetooth device settings fragment.
 * Going back triggers the host activity's back handling. Opening settings sends the user to the
 * system location-source screen.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.BluetoothDeviceSettingFragment;
import vn.com.cyretro.meticket.controller.qrcode.DialogRequestPermission;

public class BluetoothDeviceSettingLocationPermissionListener implements DialogRequestPermission.IActionListener {
    public final BluetoothDeviceSettingFragment bluetoothFragment;

    public BluetoothDeviceSettingLocationPermissionListener(BluetoothDeviceSettingFragment bluetoothFragment) {
        this.bluetoothFragment = bluetoothFragment;
    }

    @Override
    public void onBack() {
        bluetoothFragment.getActivity().onBackPressed();
    }

    @Override
    public void onOpenSetting() {
        // The fragment starts the activity, not its host, so the result comes back to the
        // fragment's onActivityResult with request code 1221.
        bluetoothFragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1221);
    }
}
