package unnamed;

import rx.functions.Action0;
import rx.schedulers.TestScheduler;

public class QueueRemoveAction implements Action0 {
    public final TestScheduler.b worker;
    public final TestScheduler.c item;

    public QueueRemoveAction(TestScheduler.b worker, TestScheduler.c item) {
        this.worker = worker;
        this.item = item;
    }

    /**
     * Removes item from the queue reached through the worker's outer scheduler instance, so it
     * will not run when virtual time advances.
     */
    @Override
    public void call() {
        this.worker.this$0.queue.remove(this.item);
    }
}
