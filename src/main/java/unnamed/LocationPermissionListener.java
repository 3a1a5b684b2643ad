package unnamed;

import android.content.Intent;
import android.provider.Settings;

import vn.com.cyretro.meticket.controller.more.choosebluteoothdevices.ChooseBluetoothDeviceFragment;
import vn.com.cyretro.meticket.controller.qrcode.DialogRequestPermission;

/**
 * Actions of the location permission dialog shown on the Bluetooth printer chooser (same as
 * BluetoothDeviceSettingLocationPermissionListener for the device setting screen).
 */
public class LocationPermissionListener implements DialogRequestPermission.IActionListener {
    public final ChooseBluetoothDeviceFragment fragment;

    public LocationPermissionListener(ChooseBluetoothDeviceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getActivity() is used without a null check, so this must run only while the fragment is
     * attached.
     */
    @Override
    public void onBack() {
        // Going back leaves the chooser without scanning.
        fragment.getActivity().onBackPressed();
    }

    @Override
    public void onOpenSetting() {
        // Request code 1221 (REQUEST_CODE_LOCATION) brings the fragment back to its check on return.
        fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), fragment.REQUEST_CODE_LOCATION);
    }
}
