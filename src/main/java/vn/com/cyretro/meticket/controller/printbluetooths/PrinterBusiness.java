/*
 * Wraps one chosen Printer and the print driver that matches its connection type, and routes
 * connect, disconnect and bitmap printing to a Bluetooth or Sunmi driver. setPrinter, which the
 * constructor also runs, tears down any old driver before picking the new one. Every other call
 * then works on mPrintDriver as the latest setPrinter left it, and when no driver fits, those
 * calls do nothing. Failures in connect, disconnect and the print methods go to
 * MISACommon.handleException rather than being thrown.
 */
package vn.com.cyretro.meticket.controller.printbluetooths;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.ExtKeyPair;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.Printer;
import vn.com.cyretro.printerlib.BluetoothPrintDriver;
import vn.com.cyretro.printerlib.PrintDriver;
import vn.com.cyretro.printerlib.common.PrinterUtil;
import vn.com.cyretro.printerlib.enums.PrinterType;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintTextCallback;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

public class PrinterBusiness {

    //===============PRINTER INFFO=============
    public PrintDriver mPrintDriver;
    public Printer mPrinter;
    public PrinterType mType;
    public int mMaxCharacter1;
    public int mCol1;
    public int mMaxCharacter2;
    public int mCol2;
    public int mMaxCharacter3;
    public int mCol3;
    public int mMaxCharacter4;
    public int mCol4;

    /**
     * Carries the SUNMI connection code, so passing it to setPrinter selects the Sunmi driver
     * rather than Bluetooth.
     */
    public static Printer sunmiInnerPrinter = new Printer("Sunmi","00:11:22:33:44:55", ConnectType.SUNMI.codeInt);

    public boolean isCancelInvoice;
    public boolean mIsCheckBill = false;
    public boolean mIsDraft = false;
    public boolean mIsPayment = false;
    public double totalAmountForPrint;
    public boolean isReloadInvoiceDataFromDB = true;

    public PrinterBusiness(Printer mPrinter) {
        this.setPrinter(mPrinter);
    }

    /**
     * Calls BluetoothDevice.createBond through reflection; any failure is reported to the handler
     * and then rethrown so connect can stop.
     */
    private void createBond(BluetoothDevice btDevice) throws Exception {
        try {
            Class<?> class1 = Class.forName("android.bluetooth.BluetoothDevice");
            Method createBondMethod = class1.getMethod("createBond");
            createBondMethod.invoke(btDevice);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            throw ex;
        }
    }
    public void connect(final IConnectCallback callback) {
        // Without a callback nothing is attempted, since results could not be reported.
        if (callback == null)
            return;
        if(mPrinter == null) {
            callback.onConnectionCancelled(null);
            return;
        }

        try {
            // Only Bluetooth and Sunmi drivers are handled; with no driver the callback is never
            // called.
            if (mPrintDriver instanceof BluetoothPrintDriver) {
                BluetoothPrintDriver printDriver = (BluetoothPrintDriver) mPrintDriver;
                BluetoothDevice device = PrinterUtil.getBluetoothDevice(mPrinter.getPrinterAddress());
                // Reports onConnectionCancelled(null) to the callback when the address has no
                // device.
                if(device == null) {
                    Log.d("MTAG", "connect: onConnectionFailed");
                    callback.onConnectionCancelled(null);
                    return;
                }

                // An unpaired device gets a bond request first; if the request throws, connect
                // returns without telling the callback.
                if(device.getBondState() == BluetoothDevice.BOND_NONE) {
                    try {
                        createBond(device);
                    } catch (Exception ex) {
                        Log.d("MTAG", "connect: onConnectionFailed BOND_NONE");
                        MISACommon.handleException(ex);
                        return;
                    }
                }
                try {
                    // Runs right after the bond request, without waiting for bonding to finish.
                    printDriver.connect(device, callback);
                } catch (Exception ex) {
                    Log.d("MTAG", "connect: connectException");
                    MISACommon.handleException(ex);
                }
            }
            else if (mPrintDriver instanceof SunMiPrintDriver) {
                ((SunMiPrintDriver) mPrintDriver).connect( MEInvoiceApplication.getInstance(), callback);
            }
        }
        catch (Exception ex) {
            Log.d("MTAG", "mPrintInfo: connectException");
            MISACommon.handleException(ex);
        }
    }

    /**
     * Closes whichever driver is active; the Sunmi driver needs the application instance, as in
     * connect.
     */
    public void disconnect() {
        try {
            if (mPrintDriver instanceof BluetoothPrintDriver) {
                ((BluetoothPrintDriver) mPrintDriver).disconnect();
            } else if (mPrintDriver instanceof SunMiPrintDriver) {
                ((SunMiPrintDriver) mPrintDriver).disconnect(MEInvoiceApplication.getInstance());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void doPrintBitmap(final Bitmap bitmap, final IPrintTextCallback callback) {
        try {
            if (mPrintDriver instanceof BluetoothPrintDriver) {
                ((BluetoothPrintDriver) mPrintDriver).printBitmap(bitmap, 100L, callback);
            }
            else if (mPrintDriver instanceof SunMiPrintDriver) {
            }
        }
        catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sends the list of keyed bitmaps to whichever driver is active; the Bluetooth driver also
     * receives 300L, the Sunmi driver only the list and callback.
     */
    public void doPrintBitmaps(final List<ExtKeyPair<Bitmap>> bitmaps, final IPrintTextCallback callback) {
        try {
            if (mPrintDriver instanceof BluetoothPrintDriver) {
                ((BluetoothPrintDriver) mPrintDriver).printBitmaps(bitmaps, 300L, callback);
            }
            else if (mPrintDriver instanceof SunMiPrintDriver) {
                ((SunMiPrintDriver) mPrintDriver).printBitmaps(bitmaps, callback);
            }
        }
        catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public Printer getPrinter() {
        return mPrinter;
    }

    /**
     * True only for a Bluetooth driver that reports a live connection; a Sunmi or missing driver
     * always yields false.
     */
    public boolean isConnected() {
        return mPrintDriver instanceof BluetoothPrintDriver
                && ((BluetoothPrintDriver) mPrintDriver).isConnected();
    }

    public void setPrinter(Printer printInfo) {
        // Switching printers closes the previous connection first. An exception here propagates,
        // since this method has no catch, and mPrinter then keeps its old value.
        if (mPrintDriver != null) {
            if (mPrintDriver instanceof BluetoothPrintDriver) {
                ((BluetoothPrintDriver) mPrintDriver).disconnect();
            }
            else if (mPrintDriver instanceof SunMiPrintDriver) {
                ((SunMiPrintDriver) mPrintDriver).disconnect(MEInvoiceApplication.getInstance());
            }
            mPrintDriver = null;
        }
        mPrinter = printInfo;

        // A null printer, or a connect type other than the two ConnectType codes, leaves
        // mPrintDriver null.
        if(printInfo != null) {
            //Set printer driver
            if(printInfo.getConnectType() == ConnectType.BLUETOOTH.codeInt) {
                // A fresh Bluetooth driver is created on every call, while Sunmi reuses the
                // instance from getInstance.
                mPrintDriver = new BluetoothPrintDriver();
            }
            else if(printInfo.getConnectType() == ConnectType.SUNMI.codeInt) {
                mPrintDriver = SunMiPrintDriver.getInstance();
            }
        }
    }

}
