package vn.com.cyretro.printerlib.interfaces;

/**
 * Progress of a connection to one printer. Every method gets the printer's address (a fixed
 * placeholder for the SunMi inner printer, a pseudo address for USB).
 */
public interface IConnectCallback {
    /**
     * Comes before success or failure; BluetoothPrintDriver calls it on the main thread.
     */
    void onStartConnecting(String address);

    void onConnectionCancelled(String address);

    void onConnectionSuccess(String address);

    void onConnectionFailed(String address, String error);
}
