/*
 * Dispatches a SelfDestructiveThread's messages. Code 0 calls onDestruction, code 1 runs the
 * Runnable in obj through onInvokeRunnable, and other codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.core.provider.SelfDestructiveThread;

public class SelfDestructiveHandlerCallback implements Handler.Callback {
    public final SelfDestructiveThread thread;

    public SelfDestructiveHandlerCallback(SelfDestructiveThread thread) {
        this.thread = thread;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.thread.onDestruction();
                return true;
            // Returning true marks unknown codes as handled, so the Handler's own handleMessage is
            // not called for them.
            default:
                return true;
            case 1:
                this.thread.onInvokeRunnable((Runnable) msg.obj);
                return true;
        }
    }
}
