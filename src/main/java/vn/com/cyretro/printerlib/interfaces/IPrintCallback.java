package vn.com.cyretro.printerlib.interfaces;

/**
 * Progress of one print job: prePrint before anything is sent, then printSuccess or printError.
 */
public interface IPrintCallback {
    void prePrint(String address);

    void printSuccess(String address);

    /**
     * BluetoothPrintDriver passes the exception's message here, or its toString when it has none.
     */
    void printError(String address, String error);
}
