package vn.com.cyretro.meticket.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Binds the Sunmi inner printer service (woyou.aidlservice.jiuiv5) and forwards print commands to
 * it. Where the service is missing (any device that is not a Sunmi) the binding gives no service,
 * woyouService stays null and the print commands do nothing.
 */
public class SunmiPrintHelper {

    /**
     * The placeholder address the SunMi driver reports for the inner printer.
     */
    public static final String SUNMI_ADDRESS = "00:11:22:33:44:55";

    /**
     * Created on the first getInstance and kept for the life of the process.
     */
    private static SunmiPrintHelper helper;

    /**
     * The bound service, or null while not connected.
     */
    public IWoyouService woyouService;
    public IConnectCallback connectCallback;

    /**
     * A single connection object, so binding again reuses it and every callback updates the same
     * woyouService field.
     */
    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface gives null for a null binder; the callback then hears a failure.
            woyouService = IWoyouService.Stub.asInterface(service);
            if (connectCallback != null) {
                if (woyouService != null) {
                    connectCallback.onConnectionSuccess(SUNMI_ADDRESS);
                } else {
                    connectCallback.onConnectionFailed(SUNMI_ADDRESS, "No Sunmi printer service");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After the service goes away, every print call does nothing until it connects again;
            // connectCallback is not told.
            woyouService = null;
        }
    };

    private SunmiPrintHelper() {
    }

    public static SunmiPrintHelper getInstance() {
        if (helper == null) {
            helper = new SunmiPrintHelper();
        }
        return helper;
    }

    /**
     * Binds the printer service; callback, when given, hears whether a service came.
     */
    public void initSunmiPrinterService(Context context, IConnectCallback callback) {
        try {
            // Replaces any earlier callback; only the latest one hears the next connection.
            connectCallback = callback;
            Intent intent = new Intent();
            intent.setPackage(SunMiPrintDriver.SERVICE＿PACKAGE);
            intent.setAction(SunMiPrintDriver.SERVICE＿ACTION);
            // The application context keeps the binding alive after the calling screen ends. The
            // answer comes later in onServiceConnected; false means no service matched the intent.
            boolean isBound = context.getApplicationContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
            if (!isBound && callback != null) {
                callback.onConnectionFailed(SUNMI_ADDRESS, "No Sunmi printer service");
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * 0 left, 1 centre, 2 right; stays set for what prints next.
     */
    public void setAlign(int align) {
        // Each command returns quietly while no service is bound, so callers need not check first.
        if (woyouService == null) {
            return;
        }
        try {
            // No result callback is passed, so a failure shows only as an exception here.
            woyouService.setAlignment(align, null);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Orientation 1 puts each bitmap on a line of its own; 0 lets the next one follow on the same
     * line.
     */
    public void printBitmap(Bitmap bitmap, int orientation) {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.printBitmap(bitmap, null);
            if (orientation == 1) {
                woyouService.lineWrap(1, null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Feeds three lines, so what was printed clears the tear bar.
     */
    public void feedPaper() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.lineWrap(3, null);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
