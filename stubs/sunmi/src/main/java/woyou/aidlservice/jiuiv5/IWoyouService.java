// Stand-in for the Sunmi printer service AIDL (woyou.aidlservice.jiuiv5), which can't be had: only
// the members the app's code calls, shaped like AIDL output. It works with a service in the same
// process (StubWoyouService); it does not marshal calls to a remote binder.
package woyou.aidlservice.jiuiv5;

/**
 * Commands of the Sunmi inner printer. Each takes an optional ICallback for its result.
 */
public interface IWoyouService extends android.os.IInterface {
    /**
     * Local-side implementation of IWoyouService.
     */
    public static abstract class Stub extends android.os.Binder implements woyou.aidlservice.jiuiv5.IWoyouService {
        private static final java.lang.String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the IWoyouService behind the binder; null for a null binder or one that is not a
         * local IWoyouService.
         */
        public static woyou.aidlservice.jiuiv5.IWoyouService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof woyou.aidlservice.jiuiv5.IWoyouService) {
                return (woyou.aidlservice.jiuiv5.IWoyouService) iin;
            }
            // Generated AIDL code returns a Proxy for a remote binder here; this stub returns
            // null, and it has no onTransact, so only an in-process service answers.
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    /**
     * Resets the printer to its default settings.
     */
    public void printerInit(woyou.aidlservice.jiuiv5.ICallback callback) throws android.os.RemoteException;

    /**
     * Feeds n lines.
     */
    public void lineWrap(int n, woyou.aidlservice.jiuiv5.ICallback callback) throws android.os.RemoteException;

    /**
     * Sends ESC/POS bytes as they are.
     */
    public void sendRAWData(byte[] data, woyou.aidlservice.jiuiv5.ICallback callback) throws android.os.RemoteException;

    /**
     * 0 left, 1 centre, 2 right; stays set for what prints next.
     */
    public void setAlignment(int alignment, woyou.aidlservice.jiuiv5.ICallback callback) throws android.os.RemoteException;

    public void printBitmap(android.graphics.Bitmap bitmap, woyou.aidlservice.jiuiv5.ICallback callback) throws android.os.RemoteException;

    public void printBarCode(java.lang.String data, int symbology, int height, int width, int textposition, woyou.aidlservice.jiuiv5.ICallback callback) throws android.os.RemoteException;

    public void printQRCode(java.lang.String data, int modulesize, int errorlevel, woyou.aidlservice.jiuiv5.ICallback callback) throws android.os.RemoteException;
}
