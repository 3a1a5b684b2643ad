/*
 * Runnable that, when run, unregisters one captured set of activity lifecycle callbacks from the
 * captured Application, so the removal can be scheduled or deferred.
 */
package unnamed;

import android.app.Application;

public class ActivityCallbackUnregister implements Runnable {
    public final Application application;
    public final ActivityLifecycleHelper.LifecycleCallbacks callbacks;

    public ActivityCallbackUnregister(Application application, ActivityLifecycleHelper.LifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
