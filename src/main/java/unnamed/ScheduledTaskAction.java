/*
 * Adapts a TimedScheduling.TimedAction into an Action0 by running it with the Long value fixed at
 * construction, so a scheduler worker can run it later.
 */
package unnamed;

import rx.functions.Action0;

public class ScheduledTaskAction implements Action0 {

    public final SchedulerWorker worker;

    public final TimedScheduling.TimedAction task;

    public final Long value;

    public ScheduledTaskAction(SchedulerWorker worker, TimedScheduling.TimedAction task, Long value) {
        this.worker = worker;
        this.task = task;
        this.value = value;
    }

    @Override
    public void call() {
        task.run(value);
    }
}
