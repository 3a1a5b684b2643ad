/*
 * Work unit for a worker thread. It calls the callable there and then posts a ReplyRunnable to the
 * caller's handler, so the reply is delivered on the caller's thread. The ReplyRunnable carries
 * this runnable, which gives it access to the callback, together with the result.
 */
package unnamed;

import android.os.Handler;

import androidx.core.provider.SelfDestructiveThread;

import java.util.concurrent.Callable;

/**
 * Runs the callable and posts its result back through the caller's handler.
 */
public class SelfDestructiveReplyRunnable implements Runnable {
    public final Callable callable;
    public final Handler handler;
    public final SelfDestructiveThread.ReplyCallback callback;
    public final SelfDestructiveThread thread;

    public SelfDestructiveReplyRunnable(SelfDestructiveThread selfDestructiveThread,
                                 Callable callable, Handler callerHandler,
                                 SelfDestructiveThread.ReplyCallback callback) {
        this.thread = selfDestructiveThread;
        this.callable = callable;
        this.handler = callerHandler;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result;
        try {
            // Runs on whatever thread executes this runnable, not on the caller's thread.
            result = callable.call();
        } catch (Exception e) {
            // A thrown exception becomes a null result, so the reply sees null both on failure and
            // when call returns null.
            result = null;
        }
        // The post happens in both cases, so a reply is always delivered.
        handler.post(new ReplyRunnable(this, result));
    }
}
