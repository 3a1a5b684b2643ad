/*
 * Delivers a LiveData's pending posted value on the thread it runs on.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class LiveDataPostRunnable implements Runnable {

    public final LiveData data;

    public LiveDataPostRunnable(LiveData data) {
        this.data = data;
    }

    @Override
    public void run() {
        Object newValue;
        // Under the data lock, the pending value is taken and the slot is reset to NOT_SET, so a
        // later post counts as new. setValue runs after the lock is released.
        synchronized (data.mDataLock) {
            newValue = data.mPendingData;
            data.mPendingData = LiveData.NOT_SET;
        }
        data.setValue(newValue);
    }
}
