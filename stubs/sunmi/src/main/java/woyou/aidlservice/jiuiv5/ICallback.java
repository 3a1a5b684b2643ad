// Stand-in for the Sunmi printer service AIDL (woyou.aidlservice.jiuiv5), which can't be had: only
// what the app's code needs, shaped like AIDL output. It works with a service in the same process
// (StubWoyouService); it does not marshal calls to a remote binder.
package woyou.aidlservice.jiuiv5;

/**
 * Result callback the printer service calls after each command.
 */
public interface ICallback extends android.os.IInterface {
    /**
     * Local-side implementation of ICallback.
     */
    public static abstract class Stub extends android.os.Binder implements woyou.aidlservice.jiuiv5.ICallback {
        private static final java.lang.String DESCRIPTOR = "woyou.aidlservice.jiuiv5.ICallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the ICallback behind the binder; null for a binder that is not a local ICallback.
         */
        public static woyou.aidlservice.jiuiv5.ICallback asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof woyou.aidlservice.jiuiv5.ICallback) {
                return (woyou.aidlservice.jiuiv5.ICallback) iin;
            }
            // Generated AIDL code returns a Proxy around a remote binder here; this stub returns
            // null instead.
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    /**
     * Whether the command ran.
     */
    public void onRunResult(boolean isSuccess) throws android.os.RemoteException;

    /**
     * The command failed with this code and message.
     */
    public void onRaiseException(int code, java.lang.String msg) throws android.os.RemoteException;
}
