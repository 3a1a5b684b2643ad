/*
 * Drives a printer through a bound Android service, IWoyouService. connect checks that the service
 * package is installed, then starts and binds the service with connService. The mSunMiService
 * reference gates every service call: sendRawData, sendBitmap, printBarCode, printQr and
 * initPrinter throw while it is null. The higher-level methods loop over copies or pages, pause
 * between sends, and report through IPrintCallback as prePrint followed by printSuccess or
 * printError. Most of them run on the calling thread; the ExtKeyPair printBitmaps runs on an io
 * thread and reports on the main thread.
 */
package vn.com.cyretro.printerlib.sunmi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.SunMiServiceConnection;
import unnamed.SunMiCallbackStub;
import unnamed.SunMiBitmapsObserver;

import vn.com.cyretro.meticket.base.ExtKeyPair;
import vn.com.cyretro.printerlib.PrintDriver;
import vn.com.cyretro.printerlib.common.BitmapConvertUtil;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintCallback;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public final class SunMiPrintDriver extends PrintDriver {
    /**
     * The package and action together aim the Intent in connect at the printer service;
     * isSunMiDevice looks up the same package.
     */
    public static final String SERVICE＿ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
    public static final String SERVICE＿PACKAGE = "woyou.aidlservice.jiuiv5";
    public static final String TAG = "SunMiPrintDriver";
    /**
     * Created lazily by getInstance and returned on every later call.
     */
    public static SunMiPrintDriver instance;
    /**
     * Holds the listener from the latest connect call; each call replaces it, even with null.
     */
    public IConnectCallback mListener;
    /**
     * Null means not connected; isConnect checks only this reference.
     */
    public IWoyouService mSunMiService;
    /**
     * Only the ExtKeyPair printBitmaps passes this field to prePrint; the other methods pass the
     * same literal directly.
     */
    public String mIpAddress = "00:11:22:33:44:55";
    /**
     * Created once per driver and reused by every bindService call in connect.
     */
    public final ServiceConnection connService = new SunMiServiceConnection(this);

    /**
     * Builds a fresh callback stub for each service call; the listener may be null, as it is in
     * the looped sends.
     */
    private ICallback.Stub generalDefaultCallback(IPrintCallback listener) {
        return new SunMiCallbackStub(this, listener);
    }

    /**
     * Returns true only when the service package is installed; a missing package is caught and
     * printed, and the method returns false.
     */
    public static boolean isSunMiDevice(Context context) {
        boolean isValidSpm = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(SERVICE＿PACKAGE, 0);
            if (packageInfo != null) {
                isValidSpm = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isValidSpm;
    }

    /**
     * The listener receives onStartConnecting before binding starts, or onConnectionFailed with an
     * early return when the package is missing. With a null listener the package check is skipped
     * and binding is attempted anyway.
     */
    @Override
    public void connect(Context mContext, IConnectCallback iListener) {
        // Already bound: reports success again, now to iListener, which replaces the earlier
        // listener.
        if (this.mSunMiService != null) {
            this.mListener = iListener;
            if (this.mListener != null) {
                this.mListener.onConnectionSuccess("00:11:22:33:44:55");
            }
            return;
        }
        this.mListener = iListener;
        if (this.mListener != null) {
            if (!isSunMiDevice(mContext)) {
                this.mListener.onConnectionFailed("00:11:22:33:44:55", "kh\u00f4ng bind \u0111\u01b0\u1ee3c AIDL c\u1ee7a SunMi");
                return;
            }
            this.mListener.onStartConnecting("00:11:22:33:44:55");
        }
        // The service is started before it is bound, and both calls use the application context,
        // so the binding does not depend on the lifetime of the caller's context.
        Intent intent = new Intent();
        intent.setPackage(SERVICE＿PACKAGE);
        intent.setAction(SERVICE＿ACTION);
        mContext.getApplicationContext().startService(intent);
        // The flag is set before bindService is called; disconnect clears it.
        this.mIsConnecting = true;
        mContext.getApplicationContext().bindService(intent, this.connService, 1);
    }

    /**
     * If initPrinter throws, which it does whenever the service is still null, the exception is
     * printed and the new instance is still stored and returned.
     */
    public static SunMiPrintDriver getInstance() {
        if (instance == null) {
            instance = new SunMiPrintDriver();
            try {
                instance.initPrinter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Each driver starts with an empty output buffer; disconnect swaps in a new empty one.
     */
    public SunMiPrintDriver() {
        this.mByteArrayOutputStream = new ByteArrayOutputStream();
    }

    /**
     * Only clears mIsConnecting and replaces the output buffer; it neither unbinds the service nor
     * clears mSunMiService, so isConnect returns the same value afterwards.
     */
    @Override
    public void disconnect(Context context) {
        this.mIsConnecting = false;
        this.mByteArrayOutputStream = new ByteArrayOutputStream();
    }

    /**
     * Resets the printer through the service when it is bound; otherwise throws a plain Exception
     * with no message.
     */
    public void initPrinter() throws Exception {
        if (this.mSunMiService != null) {
            this.mSunMiService.printerInit(null);
            return;
        }
        throw new Exception();
    }

    @Override
    public boolean isConnect() {
        return this.mSunMiService != null;
    }

    /**
     * Sends the same bytes printNumber times on the calling thread, waiting 500 ms after each
     * send. The first failing send stops the loop, and its message goes to printError. A zero or
     * negative printNumber sends nothing and still reports success. Exceptions thrown by the
     * listener are caught and printed.
     */
    @Override
    public void print(final byte[] bytes, final int printNumber, final IPrintCallback listener) {
        {
            try {
                if (listener != null) {
                    listener.prePrint("00:11:22:33:44:55");
                }
                boolean success = true;
                String errMsg = "";
                int i = 0;
                while (true) {
                    if (i >= printNumber) {
                        break;
                    } else {
                        try {
                            sendRawData(bytes, null);
                            // Blocks the caller for 500 ms per copy, so 3 copies take at least 1.5
                            // s.
                            Thread.sleep(500L);
                            i++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            errMsg = e.getMessage();
                            success = false;
                            break;
                        }
                    }
                }
                // Without a listener the outcome is dropped, because this method returns nothing.
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.printSuccess("00:11:22:33:44:55");
                } else {
                    listener.printError("00:11:22:33:44:55", errMsg);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Prints a barcode and then wraps lines; only the barcode call reports to the listener, and
     * the method throws when the service is not bound.
     */
    @Override
    public void printBarCode(String data, int symbology, int height, int width, int textPosition, IPrintCallback listener) throws Exception {
        if (this.mSunMiService != null) {
            this.mSunMiService.printBarCode(data, symbology, height, width, textPosition, generalDefaultCallback(listener));
            this.mSunMiService.lineWrap(3, null);
            return;
        }
        throw new Exception("Kh\u00f4ng k\u1ebft n\u1ed1i \u0111\u01b0\u1ee3c t\u1edbi m\u00e1y in SUNMI");
    }

    /**
     * Same flow as print, but each copy converts the bitmap to gray again before sending it as an
     * image.
     */
    @Override
    public void printBitmap(final Bitmap bitmap, final int printNumber, final IPrintCallback listener) {
        {
            try {
                if (listener != null) {
                    listener.prePrint("00:11:22:33:44:55");
                }
                boolean success = true;
                String errMsg = "";
                int i = 0;
                while (true) {
                    if (i >= printNumber) {
                        break;
                    } else {
                        try {
                            sendBitmap(BitmapConvertUtil.bitmap2Gray(bitmap), null);
                            Thread.sleep(500L);
                            i++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            errMsg = e.getMessage();
                            success = false;
                            break;
                        }
                    }
                }
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.printSuccess("00:11:22:33:44:55");
                } else {
                    listener.printError("00:11:22:33:44:55", errMsg);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Prints each page once on an io thread, waiting 100 ms between pages, and hands the result to
     * SunMiBitmapsObserver on the Android main thread. Unlike print, a failing page does not stop
     * the loop: success, shared with the observer, becomes false, and errMsg keeps only the last
     * error. The method returns before printing finishes.
     */
    @SuppressLint("CheckResult")
    public void printBitmaps(final List<ExtKeyPair<Bitmap>> data, final IPrintCallback listener) {
        {
            if (listener != null) {
                listener.prePrint(this.mIpAddress);
            }
            final AtomicBoolean success = new AtomicBoolean(true);
            // defer runs the lambda once per subscription, so sending starts at subscribeWith, not
            // when the Observable is built.
            Observable.defer(() -> {
                String errMsg = "";
                for (ExtKeyPair<Bitmap> p : data) {
                    try {
                        // p.value is written only after this send returns, so a page whose send
                        // threw keeps its previous value.
                        sendBitmap(BitmapConvertUtil.bitmap2Gray(p.key), null);
                        // Marks this page as printed
                        p.value = "1";
                        Thread.sleep(100L);
                    } catch (Exception e) {
                        e.printStackTrace();
                        success.set(false);
                        errMsg = e.getMessage();
                    }
                }
                // Emits the last error message, or an empty string when every page succeeded.
                return Observable.just(errMsg);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SunMiBitmapsObserver(this, success, listener));
        }
    }

    /**
     * Prints each byte array as many times as its count, 500 ms apart, on the calling thread. A
     * failure drops only the remaining copies of that entry; later entries still print, and
     * printError receives the last error message. A null count throws inside the try and counts as
     * a failure.
     */
    @Override
    public void printDatas(List<Pair<byte[], Integer>> datas, IPrintCallback listener) {
        {
            if (listener != null) {
                listener.prePrint("00:11:22:33:44:55");
            }
            boolean success = true;
            String errMsg = "";
            for (Pair<byte[], Integer> data : datas) {
                try {
                    for (int i = 0; i < data.second.intValue(); i++) {
                        sendRawData(data.first, null);
                        Thread.sleep(500L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errMsg = e.getMessage();
                    success = false;
                }
            }
            if (listener == null) {
                return;
            }
            if (success) {
                listener.printSuccess("00:11:22:33:44:55");
            } else {
                listener.printError("00:11:22:33:44:55", errMsg);
            }
        }
    }

    /**
     * Variant without callbacks: returns false if any entry failed and true otherwise, which
     * includes an empty list.
     */
    @Override
    public boolean printBitmaps(List<Pair<Bitmap, Integer>> data) {
        boolean z = true;
        for (Pair<Bitmap, Integer> p : data) {
            try {
                for (int i = 0; i < p.second.intValue(); i++) {
                    sendBitmap(BitmapConvertUtil.bitmap2Gray(p.first), null);
                    Thread.sleep(500L);
                }
            } catch (Exception e) {
                e.printStackTrace();
                z = false;
            }
        }
        return z;
    }

    /**
     * Same contract as the bitmap variant above, but sends raw bytes; a failure ends only that
     * entry's copies.
     */
    @Override
    public boolean printDatas(List<Pair<byte[], Integer>> data) {
        boolean z = true;
        for (Pair<byte[], Integer> p : data) {
            try {
                for (int i = 0; i < p.second.intValue(); i++) {
                    sendRawData(p.first, null);
                    Thread.sleep(500L);
                }
            } catch (Exception e) {
                e.printStackTrace();
                z = false;
            }
        }
        return z;
    }

    /**
     * Expands the list into one bitmap per copy, converts all of them in a single call with the
     * gap, start position and times arguments, and sends the result as one raw job. Returns true
     * only when conversion and sending both succeed; any exception, including a null list, yields
     * false.
     */
    @Override
    public boolean printLabel(int gapGrup, int startPosition, int times, List<Pair<Bitmap, Integer>> data) {
        boolean success = false;
        try {
            // Each bitmap is repeated as many times as its count (one when no count is given)
            List<Bitmap> bitmaps = new ArrayList<>();
            for (Pair<Bitmap, Integer> p : data) {
                // For example, the entries (A, 2) and (B, null) give the list A, A, B.
                int times2 = p.second != null ? p.second.intValue() : 1;
                for (int i = 0; i < times2; i++) {
                    bitmaps.add(p.first);
                }
            }
            sendRawData(convertBitmap2ByteArrayForTSPL(bitmaps, gapGrup, startPosition, times), null);
            Thread.sleep(500L);
            success = true;
        } catch (Exception e) {
        }
        return success;
    }

    /**
     * The listener reaches only printQRCode; the alignment and line-wrap calls pass null. Throws
     * when the service is not bound.
     */
    @Override
    public void printQr(String data, int moduleSize, int errorLevel, IPrintCallback listener) throws Exception {
        if (this.mSunMiService != null) {
            this.mSunMiService.setAlignment(1, null);
            this.mSunMiService.printQRCode(data, moduleSize, errorLevel, generalDefaultCallback(listener));
            this.mSunMiService.lineWrap(3, null);
            return;
        }
        throw new Exception("Kh\u00f4ng k\u1ebft n\u1ed1i \u0111\u01b0\u1ee3c t\u1edbi m\u00e1y in SUNMI");
    }

    /**
     * Every bitmap path here goes through this method, so each page or copy gets the same
     * alignment call before it and the same line wrap after it.
     */
    @Override
    public void sendBitmap(Bitmap bitmap, IPrintCallback listener) throws Exception {
        if (this.mSunMiService != null) {
            this.mSunMiService.setAlignment(1, null);
            this.mSunMiService.printBitmap(bitmap, generalDefaultCallback(listener));
            this.mSunMiService.lineWrap(3, null);
            return;
        }
        throw new Exception("Kh\u00f4ng k\u1ebft n\u1ed1i \u0111\u01b0\u1ee3c t\u1edbi m\u00e1y in SUNMI");
    }

    /**
     * Lowest-level path: print, both printDatas methods and printLabel all go through it. The
     * bytes go to the service as given, and the method throws when it is not bound.
     */
    @Override
    public void sendRawData(byte[] data, IPrintCallback listener) throws Exception {
        if (this.mSunMiService != null) {
            this.mSunMiService.sendRAWData(data, generalDefaultCallback(listener));
            return;
        }
        throw new Exception("Kh\u00f4ng k\u1ebft n\u1ed1i \u0111\u01b0\u1ee3c t\u1edbi m\u00e1y in SUNMI");
    }
}
