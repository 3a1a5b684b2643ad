// Stand-in for the Sunmi printer service (woyou.aidlservice.jiuiv5), which can't be had: a bound
// service that prints nothing and records every command it is asked for, so tests can read them.
package woyou.aidlservice.jiuiv5;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bound service answering IWoyouService. Each command is added to a list shared by all instances
 * (read with getCalls, emptied with clearCalls) and then reported to its callback as run.
 */
public class StubWoyouService extends Service {

    /**
     * One command: the IWoyouService method name and its arguments without the callback (a Bitmap
     * as passed, a byte[] as a copy).
     */
    public static final class Call {
        public final String method;
        public final Object[] args;

        public Call(String method, Object... args) {
            this.method = method;
            this.args = args;
        }

        @Override
        public String toString() {
            return method + Arrays.deepToString(args);
        }
    }

    private static final List<Call> CALLS = new ArrayList<>();

    /**
     * The commands received so far, oldest first.
     */
    public static List<Call> getCalls() {
        synchronized (CALLS) {
            return new ArrayList<>(CALLS);
        }
    }

    public static void clearCalls() {
        synchronized (CALLS) {
            CALLS.clear();
        }
    }

    private static void record(ICallback callback, String method, Object... args) throws RemoteException {
        synchronized (CALLS) {
            CALLS.add(new Call(method, args));
        }
        if (callback != null) {
            // Every command is reported as run, whatever its arguments; onRaiseException is never
            // called, unlike a real printer, which can fail.
            callback.onRunResult(true);
        }
    }

    private final IWoyouService.Stub binder = new IWoyouService.Stub() {
        @Override
        public void printerInit(ICallback callback) throws RemoteException {
            record(callback, "printerInit");
        }

        @Override
        public void lineWrap(int n, ICallback callback) throws RemoteException {
            record(callback, "lineWrap", n);
        }

        @Override
        public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
            record(callback, "sendRAWData", (Object) (data == null ? null : data.clone()));
        }

        @Override
        public void setAlignment(int alignment, ICallback callback) throws RemoteException {
            record(callback, "setAlignment", alignment);
        }

        @Override
        public void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException {
            record(callback, "printBitmap", bitmap);
        }

        @Override
        public void printBarCode(String data, int symbology, int height, int width, int textposition, ICallback callback) throws RemoteException {
            record(callback, "printBarCode", data, symbology, height, width, textposition);
        }

        @Override
        public void printQRCode(String data, int modulesize, int errorlevel, ICallback callback) throws RemoteException {
            record(callback, "printQRCode", data, modulesize, errorlevel);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
