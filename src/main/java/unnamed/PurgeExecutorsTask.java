/*
 * Runnable that calls NewThreadWorker.purgeExecutors, so that it can be scheduled as a task.
 */
package unnamed;

import rx.internal.schedulers.NewThreadWorker;

public final class PurgeExecutorsTask  implements Runnable {

    @Override
    public void run() {
        NewThreadWorker.purgeExecutors();
    }
}
