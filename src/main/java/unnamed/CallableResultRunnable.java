/*
 * Runs a callable and publishes its result into a shared AtomicReference, then wakes a thread
 * waiting on the given condition. The flag is cleared under the same lock before signal, so a
 * waiter that checks it under that lock sees false once woken.
 */
package unnamed;

import androidx.core.provider.SelfDestructiveThread;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class CallableResultRunnable implements Runnable {
    public final SelfDestructiveThread thread;
    public final AtomicReference reference;
    public final Callable callable;
    public final ReentrantLock lock;
    public final AtomicBoolean check;
    public final Condition condition;

    public CallableResultRunnable(SelfDestructiveThread thread, AtomicReference reference, Callable callable, ReentrantLock lock,
                                  AtomicBoolean check, Condition condition) {
        this.thread = thread;
        this.reference = reference;
        this.callable = callable;
        this.lock = lock;
        this.check = check;
        this.condition = condition;
    }

    @Override
    public void run() {
        try {
            // If call throws, the reference keeps its previous value, which is null for a fresh
            // AtomicReference. The signal below still runs.
            reference.set(callable.call());
        } catch (Exception e) {
            // Catch all exceptions so that waiters will be woken up
        }
        lock.lock();
        try {
            check.set(false);
            condition.signal();
        } finally {
            lock.unlock();
        }
    }
}
