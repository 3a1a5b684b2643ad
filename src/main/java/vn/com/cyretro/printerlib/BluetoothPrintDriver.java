package vn.com.cyretro.printerlib;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.ExtKeyPair;
import vn.com.cyretro.printerlib.common.BitmapConvertUtil;
import vn.com.cyretro.printerlib.common.MISAPrinterException;
import vn.com.cyretro.printerlib.common.PrinterUtil;
import vn.com.cyretro.printerlib.enums.PrinterType;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintAction;
import vn.com.cyretro.printerlib.interfaces.IPrintCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintTextCallback;

/**
 * Driver for ESC/POS printers reached over Bluetooth, through an RFCOMM socket to the device's
 * Serial Port Profile service. Print data is built with PrintDriver's commands and written to the
 * socket. Connecting and printing run off the main thread; the callbacks are called on it.
 */
@SuppressWarnings("MissingPermission")
public class BluetoothPrintDriver extends PrintDriver implements IPrintAction {
    /**
     * The standard Serial Port Profile UUID; the printer must offer SPP or connect fails.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * ESC d 3: print what is buffered and feed three lines, so the end of an image clears the tear
     * bar.
     */
    public static final byte[] FEED_THREE_LINES = new byte[]{0x1B, 0x64, 3};

    public BluetoothSocket mSocket;
    public OutputStream mOutputStream;
    /**
     * Address of the device last asked for; it is passed to every callback.
     */
    public String mAddress;
    public ConnectTask mConnectTask;

    /**
     * PrintDriver's commands build into this buffer; disconnect replaces it with a new, empty one.
     */
    public BluetoothPrintDriver() {
        mByteArrayOutputStream = new ByteArrayOutputStream();
    }

    @SuppressLint("StaticFieldLeak")
    private class ConnectTask extends AsyncTask<Void, Void, String> {
        public final BluetoothDevice device;
        public IConnectCallback callback;
        /**
         * Volatile because it is set on the background thread and closed from the main thread by
         * stop() and onCancelled.
         */
        public volatile BluetoothSocket socket;

        public ConnectTask(BluetoothDevice device, IConnectCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the calling thread inside execute(), so mIsConnecting is
            // already true when execute returns.
            mIsConnecting = true;
            if (callback != null) {
                callback.onStartConnecting(mAddress);
            }
        }

        /**
         * Returns null when connected, otherwise the error message.
         */
        @Override
        public String doInBackground(Void... voids) {
            try {
                // Discovery slows a connection down a lot, so it is stopped first.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    adapter.cancelDiscovery();
                }
                // A secure RFCOMM socket, found through the device's service record for SPP_UUID.
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // Blocks until it connects or fails; stop() closing the socket makes it throw.
                socket.connect();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                // A failed socket is closed and dropped, so onPostExecute never keeps it.
                closeQuietly(socket);
                socket = null;
                return e.getMessage() != null ? e.getMessage() : e.toString();
            }
        }

        @Override
        public void onPostExecute(String error) {
            super.onPostExecute(error);
            // Runs on the main thread; only here is the socket handed over to the driver.
            mIsConnecting = false;
            mConnectTask = null;
            if (error == null) {
                try {
                    // If getOutputStream throws, mSocket stays unset and the socket is closed, so
                    // isConnected stays false.
                    mOutputStream = socket.getOutputStream();
                    mSocket = socket;
                } catch (Exception e) {
                    e.printStackTrace();
                    closeQuietly(socket);
                    error = e.getMessage() != null ? e.getMessage() : e.toString();
                }
            }
            if (callback != null) {
                if (error == null) {
                    callback.onConnectionSuccess(mAddress);
                } else {
                    callback.onConnectionFailed(mAddress, error);
                }
            }
        }

        @Override
        public void onCancelled(String error) {
            // Runs in place of onPostExecute after a cancel; stop() has cleared callback first, so
            // a cancel made by disconnect reports nothing.
            super.onCancelled(error);
            mIsConnecting = false;
            closeQuietly(socket);
            if (callback != null) {
                callback.onConnectionCancelled(mAddress);
            }
        }

        /**
         * Closing the socket is what ends a connect() still blocked in the background.
         */
        public void stop() {
            // Cleared first, so neither onPostExecute nor onCancelled reports this connection.
            callback = null;
            // Interrupting the thread does not end a blocking connect(); closing the socket below
            // does.
            cancel(true);
            closeQuietly(socket);
        }
    }

    /**
     * Sends the bitmaps one after another, waiting delayMillis after each so the printer can keep
     * up. A page that went out gets "1" as its value. Stops at the first write that fails.
     */
    @SuppressLint("StaticFieldLeak")
    private class PrintTask extends AsyncTask<Void, Void, String> {
        public final List<ExtKeyPair<Bitmap>> bitmaps;
        public final byte[] data;
        public final long delayMillis;
        public final IPrintCallback callback;

        /**
         * Either bitmaps or data is given; data is sent as it is.
         */
        public PrintTask(List<ExtKeyPair<Bitmap>> bitmaps, byte[] data, long delayMillis, IPrintCallback callback) {
            this.bitmaps = bitmaps;
            this.data = data;
            this.delayMillis = delayMillis;
            this.callback = callback;
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                if (bitmaps == null) {
                    sendRawData(data, null);
                    // print() passes 0, so nothing waits after raw data.
                    Thread.sleep(delayMillis);
                } else {
                    for (ExtKeyPair<Bitmap> page : bitmaps) {
                        // A page that fails throws and ends the loop; the pages after it stay
                        // unsent.
                        sendBitmap(page.key, null);
                        // Marks the page as sent, so after a failure the caller can tell which
                        // pages went out.
                        page.value = "1";
                        Thread.sleep(delayMillis);
                    }
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return e.getMessage() != null ? e.getMessage() : e.toString();
            }
        }

        @Override
        public void onPostExecute(String error) {
            super.onPostExecute(error);
            if (callback != null) {
                if (error == null) {
                    callback.printSuccess(mAddress);
                } else {
                    callback.printError(mAddress, error);
                }
            }
        }
    }

    /**
     * Close errors are only logged; callers carry on as if the socket were closed.
     */
    private static void closeQuietly(BluetoothSocket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the socket to the device. Any connection held or being made is closed first, so one
     * driver keeps at most one socket.
     */
    public void connect(BluetoothDevice device, IConnectCallback callback) {
        // Runs before mAddress changes; the old task's callback is cleared, so nothing is reported
        // for it under the new address.
        disconnect();
        mAddress = device.getAddress();
        // Stored before execute, so a disconnect during the connect can stop this task.
        mConnectTask = new ConnectTask(device, callback);
        mConnectTask.execute();
    }

    /**
     * Looks the device up by its address; throws when Bluetooth is off (the lookup then turns it
     * on and finds no device).
     */
    @Override
    public void connect(String address, IConnectCallback callback) throws MISAPrinterException {
        BluetoothDevice device = PrinterUtil.getBluetoothDevice(address);
        if (device == null) {
            throw new MISAPrinterException("Bluetooth is off");
        }
        connect(device, callback);
    }

    /**
     * Stops a connection in progress without telling its callback, and closes the socket. Returns
     * false when closing the socket failed.
     */
    @Override
    public boolean disconnect() {
        boolean isClosed = true;
        if (mConnectTask != null) {
            mConnectTask.stop();
            mConnectTask = null;
        }
        // Reset here as well, because the stopped task's onCancelled may come later.
        mIsConnecting = false;
        try {
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isClosed = false;
        } finally {
            // Cleared even when close failed, so isConnected is false afterwards.
            mSocket = null;
            mOutputStream = null;
            // Commands buffered for the old printer are dropped.
            mByteArrayOutputStream = new ByteArrayOutputStream();
        }
        return isClosed;
    }

    @Override
    public void disconnect(Context context) {
        disconnect();
    }

    public boolean isConnected() {
        // BluetoothSocket.isConnected reports only that the socket connected and was not closed; a
        // printer switched off is found only when a write fails.
        return mSocket != null && mOutputStream != null && mSocket.isConnected();
    }

    @Override
    public boolean isConnect() {
        return isConnected();
    }

    /**
     * Sends bytes already built, for example PrintTextBuilder's text.
     */
    @Override
    public void print(byte[] bytes, IPrintTextCallback callback) {
        if (callback != null) {
            callback.prePrint(mAddress);
        }
        // prePrint has already run on the caller's thread; the result comes later on the main
        // thread. AsyncTask.execute runs tasks one at a time, so jobs do not interleave on the
        // socket.
        new PrintTask(null, bytes, 0L, callback).execute();
    }

    public void printBitmap(Bitmap bitmap, long delayMillis, IPrintTextCallback callback) {
        // The value starts null and becomes "1" once the page is sent.
        printBitmaps(Collections.singletonList(new ExtKeyPair<>(bitmap, null)), delayMillis, callback);
    }

    public void printBitmaps(List<ExtKeyPair<Bitmap>> bitmaps, long delayMillis, IPrintTextCallback callback) {
        if (callback != null) {
            callback.prePrint(mAddress);
        }
        new PrintTask(bitmaps, null, delayMillis, callback).execute();
    }

    /**
     * Writes to the socket in BUFFER_SIZE pieces. Blocks, so it is called off the main thread.
     */
    @Override
    public void sendRawData(byte[] data, IPrintCallback listener) throws Exception {
        // Read once into a local, so a disconnect during the loop cannot turn the field null under
        // this write.
        OutputStream outputStream = mOutputStream;
        if (outputStream == null) {
            throw new MISAPrinterException(ERROR_NOT_CONNECTED);
        }
        // With a BUFFER_SIZE of 256, 1000 bytes go out as 256, 256, 256 and 232. Empty data writes
        // nothing and only flushes.
        for (int offset = 0; offset < data.length; offset += BUFFER_SIZE) {
            outputStream.write(data, offset, Math.min(BUFFER_SIZE, data.length - offset));
        }
        outputStream.flush();
        // The listener runs on the calling thread, the background one when a PrintTask writes.
        if (listener != null) {
            listener.printSuccess(mAddress);
        }
    }

    /**
     * Prints the bitmap as an ESC/POS raster image, narrowed to the printable width of the paper
     * chosen in the print setting (the limits printImage uses), then feeds three lines.
     */
    @Override
    public void sendBitmap(Bitmap bitmap, IPrintCallback listener) throws Exception {
        // 570 dots for K80 paper and 380 for any other type; 40000 caps the height. A 1140 x 2000
        // bitmap on K80 is scaled by 0.5 to 570 x 1000.
        Bitmap fitted = BitmapConvertUtil.decodeSampledBitmapFromBitmap(bitmap,
                MEInvoiceApplication.getInstance().getPrintSetting().getPrinterType() == PrinterType.K80.codeInt ? 570 : 380, 40000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(convertBitmap2ByteArray(fitted));
        out.write(FEED_THREE_LINES);
        sendRawData(out.toByteArray(), listener);
    }
}
