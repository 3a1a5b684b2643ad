/*
 * Contract for USB printer access: listing attached devices, finding a printer by the two ids or
 * from the device list, requesting permission, connecting, and printing one bitmap or a list of
 * bitmaps paired with integers. Permission and connection report through IConnectCallback, and
 * printing returns a boolean and reports through IPrintCallback.
 */
package vn.com.cyretro.printerlib.interfaces;

import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;

import androidx.core.util.Pair;

import java.util.List;

import vn.com.cyretro.printerlib.common.MISAPrinterException;

public interface IUsbCommunicate {
    void cancelConnectTask() throws MISAPrinterException;

    void connect(UsbDevice usbDevice, IConnectCallback iConnectCallback);

    void disConnected();

    List<UsbDevice> fetchUsbDeviceConnectedList();

    UsbDevice findDevicePrinterByVidAndPid(int i, int i2);

    void findDevicePrinterFromDeviceList(IFindPrinterDeviceCallback iFindPrinterDeviceCallback);

    List<UsbDevice> getUsbDeviceConnectedList();

    boolean hasUsbDeviceConnected();

    boolean isConnected();

    boolean isUsbPrinter(UsbDevice usbDevice);

    boolean printBitmaps(Bitmap bitmap, IPrintCallback iPrintCallback);

    boolean printBitmaps(List<Pair<Bitmap, Integer>> list, IPrintCallback iPrintCallback);

    void requestUsbDevicePermission(UsbDevice usbDevice, IConnectCallback iConnectCallback);
}
