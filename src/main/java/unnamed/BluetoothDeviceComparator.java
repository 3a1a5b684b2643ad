/*
 * Gives ScanPrinterDialog an ordering for discovered Bluetooth devices, with bond state as the
 * first key and name as the second.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.Comparator;

import vn.com.cyretro.meticket.controller.printbluetooths.ScanPrinterDialog;

/**
 * Orders found devices for ScanPrinterDialog: paired devices first, then by name (case ignored).
 */
public class BluetoothDeviceComparator implements Comparator<BluetoothDevice> {
    public final ScanPrinterDialog dialog;

    public BluetoothDeviceComparator(ScanPrinterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int compare(BluetoothDevice first, BluetoothDevice second) {
        boolean firstBonded = first.getBondState() == BluetoothDevice.BOND_BONDED;
        boolean secondBonded = second.getBondState() == BluetoothDevice.BOND_BONDED;
        if (firstBonded != secondBonded) {
            // Bond state decides first, so a bonded "Zeta" sorts before an unbonded "Alpha".
            return firstBonded ? -1 : 1;
        }
        // A device with no name compares as an empty string, so it sorts before named devices of
        // the same bond state.
        String firstName = first.getName() != null ? first.getName() : "";
        String secondName = second.getName() != null ? second.getName() : "";
        return firstName.compareToIgnoreCase(secondName);
    }
}
