package vn.com.cyretro.meticket.util;

/**
 * Printing state shared by the print screens.
 */
public class BluetoothUtil {
    /**
     * True when printing goes to a Bluetooth printer; PrintActivity then prints through that
     * printer instead of the Sunmi inner printer. False until something chooses Bluetooth.
     */
    public static boolean isBlueToothPrinter = false;
}
