/*
 * Deferred runnable that replays pending panel menu invalidations on the AppCompat delegate. Each
 * feature bit set in mInvalidatePanelMenuFeatures triggers doInvalidatePanelMenu for that feature.
 * The posted flag and the bitmask are then reset, so a later invalidation can post this task
 * again.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegateImpl;

public class DelegateDeferredUpdateTask implements Runnable {
    public final AppCompatDelegateImpl impl;

    public DelegateDeferredUpdateTask(AppCompatDelegateImpl impl) {
        this.impl = impl;
    }

    @Override
    public void run() {
        if ((impl.mInvalidatePanelMenuFeatures & 1) != 0) {
            impl.doInvalidatePanelMenu(0);
        }
        // 0x1000 is the flag bit of feature 108 (the support action bar)
        if ((impl.mInvalidatePanelMenuFeatures & 0x1000) != 0) {
            impl.doInvalidatePanelMenu(108);
        }
        impl.mInvalidatePanelMenuPosted = false;
        impl.mInvalidatePanelMenuFeatures = 0;
    }
}
