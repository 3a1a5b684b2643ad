package unnamed;

import rx.functions.Action0;
import rx.schedulers.TestScheduler;

public class QueueRemoveAction implements Action0 {

    public final TestScheduler.b worker;

    public final TestScheduler.c event;

    public QueueRemoveAction(TestScheduler.b worker, TestScheduler.c event) {
        this.worker = worker;
        this.event = event;
    }

    @Override
    public void call() {
        // The event is removed from the scheduler's queue, so it will not run when virtual time
        // advances.
        worker.this$0.queue.remove(event);
    }
}
