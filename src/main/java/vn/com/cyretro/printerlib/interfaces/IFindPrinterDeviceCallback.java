package vn.com.cyretro.printerlib.interfaces;

/**
 * Callback of IUsbCommunicate.findDevicePrinterFromDeviceList. Nothing implements or calls it yet,
 * so it declares no members.
 */
public interface IFindPrinterDeviceCallback {
}
