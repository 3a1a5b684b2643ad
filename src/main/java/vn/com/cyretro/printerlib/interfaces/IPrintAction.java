/*
 * Contract for a printer link: connect to a target string with a callback, disconnect, and send
 * raw bytes with a result callback.
 */
package vn.com.cyretro.printerlib.interfaces;

import vn.com.cyretro.printerlib.common.MISAPrinterException;

public interface IPrintAction {
    void connect(String str, IConnectCallback iConnectCallback) throws MISAPrinterException;

    boolean disconnect() throws MISAPrinterException;

    void print(byte[] bArr, IPrintTextCallback iPrintTextCallback);
}
