/*
 * Guards a broadcast's PendingResult by scheduling a BroadcastTimeoutTask 9500 ms ahead. finish()
 * may be called from several threads or more than once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class BroadcastTimeoutGuard {
    public final BroadcastReceiver.PendingResult pendingResult;
    public final ScheduledFuture<?> timeoutFuture;
    public boolean finished = false;
    public final Intent intent;

    public BroadcastTimeoutGuard(Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService scheduler) {
        this.intent = intent;
        this.pendingResult = pendingResult;
        this.timeoutFuture = scheduler.schedule(new BroadcastTimeoutTask(this, intent), 9500L, TimeUnit.MILLISECONDS);
    }

    /**
     * Synchronized, and the finished flag makes every call after the first a no-op. cancel(false)
     * stops a pending timeout without interrupting one that is already running.
     */
    public final synchronized void finish() {
        if (!this.finished) {
            this.pendingResult.finish();
            this.timeoutFuture.cancel(false);
            this.finished = true;
        }
    }
}
