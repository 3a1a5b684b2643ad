/*
 * Drives a USB printer through Android's UsbManager. The constructor takes a snapshot of attached
 * devices and keeps those with a printer-class interface. connect either asks for USB permission
 * through a broadcast receiver or runs a background task that finds an OUT endpoint and opens the
 * device. The print methods claim the interface, stream bytes to that endpoint in 2048-byte bulk
 * transfers and pause 500 ms after each copy. mInterface, mEndPoint0 and mConnection together form
 * the connection state: a print call needs a completed connect first, and every print method
 * except printLabel calls disconnect at the end, so each job needs a fresh connect.
 */
package vn.com.cyretro.printerlib;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.UsbPermissionReceiver;

import vn.com.cyretro.printerlib.common.MISAPrinterException;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintCallback;

@SuppressWarnings("MissingPermission")
public class UsbPrintDriver extends PrintDriver {
    public Context mContext;
    public UsbManager mUsbManager;
    /**
     * Every attached device, captured once in the constructor and never refreshed, so the lookups
     * by name or address only see devices present at construction.
     */
    public List<UsbDevice> mDeviceList;
    public UsbInterface mInterface;
    /**
     * The OUT endpoint of interface 0 chosen by ConnectTask; when the interface has several OUT
     * endpoints, the last one in the loop is kept.
     */
    public UsbEndpoint mEndPoint0;
    public UsbDeviceConnection mConnection;
    public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    public PendingIntent mPermissionIntent;
    public BroadcastReceiver mBroadCast;
    /**
     * Pattern for the pseudo-address built from the vendor and product ids, e.g. vendor 1234 and
     * product 5678 give "USB: VID:PID=1234:5678".
     */
    public final String mAddressPattern = "USB: VID:PID=%d:%d";
    /**
     * Holds the pseudo-address of the device last passed to connect; it is the id reported to
     * every connect and print callback.
     */
    public String mIpAddress;
    /**
     * Printer subset of mDeviceList, built lazily on first request and then cached without being
     * rebuilt.
     */
    public List<UsbDevice> mPrintDeviceList;
    public ConnectTask mConnectTask;

    public UsbPrintDriver(Context context) {
        try {
            mContext = context;

            // The instanceof test also rejects null; in that case mUsbManager stays null and
            // neither device list is built.
            Object systemService = mContext.getSystemService(Context.USB_SERVICE);
            if (systemService instanceof UsbManager) {
                mUsbManager = (UsbManager) systemService;

                HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
                // Collections.list copies the map values into a new ArrayList, so the snapshot
                // does not follow later changes to the map.
                mDeviceList = Collections.list(Collections.enumeration(deviceList.values()));

                getPrintDeviceList();
            }

            // The system sends this broadcast after the user answers the permission dialog; the
            // receiver registered in requestUsbDevicePermission listens for this action.
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a new receiver each time and then shows the system dialog. The answer arrives
     * asynchronously in that receiver, which holds the callback. The receiver is only unregistered
     * in disconnect.
     */
    private void requestUsbDevicePermission(UsbDevice usbDevice, IConnectCallback connectCallback) {
        try {
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            mBroadCast = new UsbPermissionReceiver(this, connectCallback);
            mContext.registerReceiver(mBroadCast, filter);

            mUsbManager.requestPermission(usbDevice, mPermissionIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps each device that isUsbPrinter accepts; with no enumerated devices the result is an
     * empty list.
     */
    public List<UsbDevice> getPrintDeviceList() {
        if (mPrintDeviceList == null) {
            mPrintDeviceList = new ArrayList<>();
            if (mDeviceList != null) {
                for (UsbDevice item : mDeviceList) {
                    if (isUsbPrinter(item)) {
                        mPrintDeviceList.add(item);
                    }
                }
            }
        }

        return mPrintDeviceList;
    }

    /**
     * True only after the printer list has been built and holds at least one device.
     */
    public boolean hasPrintDeviceAttack() {
        return mPrintDeviceList != null && !mPrintDeviceList.isEmpty();
    }

    /**
     * Opens the device off the main thread. onPreExecute and onPostExecute bracket the background
     * step by setting and clearing mIsConnecting and by firing the start and result callbacks.
     */
    @SuppressLint("StaticFieldLeak")
    private class ConnectTask extends AsyncTask<Void, Void, Boolean> {
        public UsbDevice device;
        public IConnectCallback callback;

        public ConnectTask(UsbDevice device, IConnectCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        /**
         * Runs instead of onPostExecute after a cancel, so the callback gets a cancel notice and
         * no success or failure.
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            if (callback != null) {
                callback.onConnectionCancelled(mIpAddress);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Starts each connection with an empty output buffer.
            mByteArrayOutputStream = new ByteArrayOutputStream();

            mIsConnecting = true;

            if (callback != null) {
                callback.onStartConnecting(mIpAddress);
            }
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            boolean isSuccess = false;
            try {
                // With a null device or no permission, the task reports failure and the connection
                // fields keep their old values.
                if (device != null && mUsbManager.hasPermission(device)) {
                    // Only interface 0 is used; any other interfaces of the device are ignored.
                    mInterface = device.getInterface(0);

                    for (int i = 0; i < mInterface.getEndpointCount(); i++) {
                        UsbEndpoint usbEndPoint = mInterface.getEndpoint(i);
                        if (usbEndPoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            mEndPoint0 = usbEndPoint;
                        }
                    }

                    mConnection = mUsbManager.openDevice(device);

                    // Success means all three fields that isConnected checks are set.
                    isSuccess = mInterface != null && mEndPoint0 != null && mConnection != null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return isSuccess;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            mIsConnecting = false;

            if (callback != null) {
                if (aBoolean) {
                    callback.onConnectionSuccess(mIpAddress);
                } else {
                    callback.onConnectionFailed(mIpAddress, "null");
                }
            }
        }
    }

    /**
     * With permission, it replaces any earlier task with a new ConnectTask. Without permission, it
     * only requests it and leaves the rest to the receiver. The pseudo-address is stored first so
     * that every callback, including failures, can report it.
     */
    public void connect(UsbDevice usbDevice, IConnectCallback connectCallback) {
        try {
            this.mIpAddress = getUsbFakeAddress(usbDevice);
            if (mUsbManager.hasPermission(usbDevice)) {
                if (mConnectTask != null) {
                    // Stops an earlier task so that two tasks never fill the shared connection
                    // fields at once.
                    mConnectTask.cancel(true);
                    mConnectTask = null;
                }
                if (usbDevice == null) {
                    if (connectCallback != null) {
                        connectCallback.onConnectionFailed(mIpAddress, "");
                    }
                    return;
                }
                mConnectTask = new ConnectTask(usbDevice, connectCallback);
                mConnectTask.execute();
                return;
            }

            requestUsbDevicePermission(usbDevice, connectCallback);
        } catch (Exception e) {
            // Any exception is reported to the callback as a failure carrying the exception's
            // message.
            connectCallback.onConnectionFailed(mIpAddress, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() throws MISAPrinterException {
        if (!mIsConnecting || mConnectTask == null) {
            throw new MISAPrinterException("No connection is in progress");
        }
        mConnectTask.cancel(true);
    }

    /**
     * Closes the device connection, then the finally block always clears the connection fields,
     * resets the buffer, stops a running connect task and unregisters the permission receiver,
     * even if close throws.
     */
    public void disconnect() {
        try {
            if (mConnection != null) {
                mConnection.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mEndPoint0 = null;
            mConnection = null;
            mInterface = null;
            mByteArrayOutputStream = new ByteArrayOutputStream();

            if (mConnectTask != null && mConnectTask.getStatus() == AsyncTask.Status.RUNNING) {
                // Clearing the callback before cancelling keeps onCancelled from notifying the
                // caller of a cancel it did not ask for.
                mConnectTask.callback = null;
                mConnectTask.cancel(true);
                mConnectTask = null;
            }

            mIsConnecting = false;
            if (mBroadCast != null && mContext != null) {
                // The receiver reference is cleared after unregistering, so a later disconnect does
                // not unregister the same receiver again.
                mContext.unregisterReceiver(mBroadCast);
                mBroadCast = null;
            }
        }
    }

    /**
     * True only after a successful ConnectTask and before the next disconnect.
     */
    public boolean isConnected() {
        return mInterface != null && mEndPoint0 != null && mConnection != null;
    }

    /**
     * Interface class 7 is the USB printer class; a single matching interface is enough to accept
     * the device.
     */
    public boolean isUsbPrinter(UsbDevice usbDevice) {
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            if (usbDevice.getInterface(i).getInterfaceClass() == 7) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the whole payload numberPrint times, pausing 500 ms after each copy, then always
     * disconnects. A null printCallback only skips the callbacks. Requires a prior successful
     * connect, because mConnection is used without a check.
     */
    public void print(byte[] bytes, int numberPrint, IPrintCallback printCallback) {
        {
            if (printCallback != null) {
                printCallback.prePrint(mIpAddress);
            }

            // Passing true lets Android detach a kernel driver bound to the interface so that bulk
            // transfers can use it.
            mConnection.claimInterface(mInterface, true);
            int byteRead;
            // The payload goes out in chunks of this size; e.g. 5000 bytes are sent as 2048, 2048
            // and 904.
            byte[] bufferByte = new byte[2048];
            InputStream inputStream;
            boolean isSuccess = false;
            boolean isPrintFailed = false;

            String textError = null;
            // A failed copy ends the loop and skips the remaining copies; a numberPrint of 0 or
            // less sends nothing but still disconnects and reports success.
            for (int i = 0; i < numberPrint; i++) {
                try {
                    inputStream = new ByteArrayInputStream(bytes);
                    while ((byteRead = inputStream.read(bufferByte)) != -1) {
                        mConnection.bulkTransfer(mEndPoint0, bufferByte, byteRead, 0);
                    }

                    Thread.sleep(500L);
                } catch (Exception e) {
                    e.printStackTrace();
                    textError = e.getMessage();
                    isPrintFailed = true;
                    break;
                } catch (Throwable t) {
                    try {
                        disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throw t;
                }
            }
            try {
                disconnect();
                // Success requires both that no copy failed and that disconnect returned normally.
                isSuccess = !isPrintFailed;
            } catch (Exception e) {
                e.printStackTrace();
                textError = e.getMessage();
            }

            if (printCallback == null) {
                return;
            }
            if (isSuccess) {
                printCallback.printSuccess(mIpAddress);
            } else {
                printCallback.printError(mIpAddress, textError);
            }
        }
    }

    /**
     * Callback type that delivers a list of printer devices.
     */
    public interface GetListPrinterCallback {
        void onReceive(List<UsbDevice> printDevices);
    }

    /**
     * Disconnects once after every bitmap has been sent.
     */
    public void printBitmaps(List<Pair<Bitmap, Integer>> bitmapList, IPrintCallback printCallback) {
        {
            if (printCallback != null) {
                printCallback.prePrint(mIpAddress);
            }
            int byteRead;
            mConnection.claimInterface(mInterface, true);
            byte[] bufferByte = new byte[2048];
            InputStream inputStream;
            boolean isSuccess = true;
            // Each bitmap is converted once and sent pair.second times; a failure only skips that
            // bitmap's remaining copies, and the loop goes on to the next pair.
            for (Pair<Bitmap, Integer> pair : bitmapList) {
                byte[] bytes = convertBitmap2ByteArray(pair.first);
                try {
                    for (int i = 0; i < pair.second; i++) {
                        inputStream = new ByteArrayInputStream(bytes);
                        while ((byteRead = inputStream.read(bufferByte)) != -1) {
                            mConnection.bulkTransfer(mEndPoint0, bufferByte, byteRead, 0);
                        }
                        Thread.sleep(500L);
                    }
                } catch (Exception e) {
                    isSuccess = false;
                }
            }
            try {
                disconnect();
            } catch (Exception e) {
                isSuccess = false;
            }


            if (printCallback == null) {
                return;
            }
            if (isSuccess) {
                printCallback.printSuccess(mIpAddress);
            } else {
                printCallback.printError(mIpAddress, mIpAddress);
            }
        }
    }

    /**
     * Same flow as printBitmaps without callbacks; the result is true only when every bitmap and
     * the final disconnect succeed.
     */
    public boolean printBitmapsNew(List<Pair<Bitmap, Integer>> bitmapList) {
        int byteRead;
        // Claiming the interface on a null mConnection throws before anything is sent, so connect
        // must have succeeded first.
        mConnection.claimInterface(mInterface, true);
        byte[] bufferByte = new byte[2048];
        InputStream inputStream;
        boolean isSuccess = true;
        for (Pair<Bitmap, Integer> pair : bitmapList) {
            byte[] bytes = convertBitmap2ByteArray(pair.first);
            try {
                for (int i = 0; i < pair.second; i++) {
                    inputStream = new ByteArrayInputStream(bytes);
                    while ((byteRead = inputStream.read(bufferByte)) != -1) {
                        mConnection.bulkTransfer(mEndPoint0, bufferByte, byteRead, 0);
                    }
                    Thread.sleep(500L);
                }
            } catch (Exception e) {
                isSuccess = false;
            }
        }
        try {
            disconnect();
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Sends each byte array the number of times paired with it, with a null count meaning once,
     * then disconnects once. A failure on one pair does not stop later pairs, and printError
     * receives the message of the last failure.
     */
    public void printDatas(List<Pair<byte[], Integer>> bytesList, IPrintCallback printCallback) {
        {
            if (printCallback != null) {
                printCallback.prePrint(mIpAddress);
            }

            int byteRead;
            mConnection.claimInterface(mInterface, true);
            byte[] bufferByte = new byte[2048];
            InputStream inputStream;
            boolean isSuccess = true;
            String textError = null;
            try {
                for (Pair<byte[], Integer> pair : bytesList) {
                    byte[] bytes = pair.first;
                    try {
                        Integer loop = pair.second;
                        if (loop == null) loop = 1;
                        for (int i = 0; i < loop; i++) {
                            inputStream = new ByteArrayInputStream(bytes);
                            while ((byteRead = inputStream.read(bufferByte)) != -1) {
                                mConnection.bulkTransfer(mEndPoint0, bufferByte, byteRead, 0);
                            }
                            Thread.sleep(500L);
                        }
                    } catch (Exception e) {
                        isSuccess = false;
                        e.printStackTrace();
                        textError = e.getMessage();
                    }
                }
                try {
                    // Runs once after every pair has been sent.
                    disconnect();
                } catch (Exception e) {
                    isSuccess = false;
                    e.printStackTrace();
                    textError = e.getMessage();
                }
            } catch (Exception e) {
                e.printStackTrace();
                textError = e.getMessage();
            }


            if (printCallback == null) {
                return;
            }
            if (isSuccess) {
                printCallback.printSuccess(mIpAddress);
            } else {
                printCallback.printError(mIpAddress, textError);
            }
        }
    }

    /**
     * Repeats each bitmap by its count, with a null count meaning once, e.g. (A,2),(B,null)
     * becomes A, A, B. The whole list is converted into one TSPL job sized by width, height and
     * gap, and sent as a single stream. Unlike the other print methods it leaves the connection
     * open, and it returns false on any exception.
     */
    public boolean printLabel(int width, int height, int gap, List<Pair<Bitmap, Integer>> bitmapList) {
        boolean isSuccess = false;
        try {
            int byteRead;
            mConnection.claimInterface(mInterface, true);
            byte[] bufferByte = new byte[2048];
            InputStream inputStream;


            List<Bitmap> bitmaps = new ArrayList<>();
            int repeat;
            for (Pair<Bitmap, Integer> it : bitmapList) {
                repeat = (it.second != null) ? it.second : 1;
                for (int i = 0; i < repeat; i++) {
                    bitmaps.add(it.first);
                }
            }

            byte[] bytes = convertBitmap2ByteArrayForTSPL(bitmaps, width, height, gap);

            inputStream = new ByteArrayInputStream(bytes);
            while ((byteRead = inputStream.read(bufferByte)) != -1) {
                mConnection.bulkTransfer(mEndPoint0, bufferByte, byteRead, 0);
            }
            Thread.sleep(500L);

            isSuccess = true;
        } catch (Exception ignored) {

        }
        return isSuccess;
    }

    /**
     * Matches the system device path exactly and returns null when nothing in the snapshot
     * matches; TextUtils.equals also treats two nulls as equal.
     */
    public UsbDevice getUsbDeviceFromDeviceName(String deviceName) {
        try {
            if (mDeviceList != null) {
                for (UsbDevice usbDevice :
                        mDeviceList) {
                    if (TextUtils.equals(usbDevice.getDeviceName(), deviceName)) {
                        return usbDevice;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverse of getUsbFakeAddress. Devices with the same vendor and product ids share one
     * address, so the first one in the snapshot is returned.
     */
    public UsbDevice getUsbDeviceFromFakeAddress(String fakeAddress) {
        try {
            if (mDeviceList != null) {
                for (UsbDevice usbDevice :
                        mDeviceList) {
                    if (TextUtils.equals(getUsbFakeAddress(usbDevice), fakeAddress)) {
                        return usbDevice;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII regardless of the device locale; a null device gives a
     * null address.
     */
    public String getUsbFakeAddress(UsbDevice usbDevice) {
        return (usbDevice == null) ? null :
                String.format(Locale.ENGLISH, mAddressPattern, usbDevice.getVendorId(), usbDevice.getProductId());
    }

    /**
     * Fixed pseudo-address and device path, in the formats of getUsbFakeAddress and
     * UsbDevice.getDeviceName.
     */
    public static final String POSBANK_SECOND_SCREEN_ADDRESS = "USB: VID:PID=1027:24592";
    public static final String POSBANK_SECOND_SCREEN_NAME = "/dev/bus/usb/001/006";
}
