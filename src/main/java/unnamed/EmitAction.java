/*
 * Deferred action that, when run, pushes the stored value into the TestSubject through
 * internalOnNext, so the emission happens whenever a scheduler executes it.
 */
package unnamed;

import rx.functions.Action0;
import rx.subjects.TestSubject;

public class EmitAction implements Action0 {

    public final TestSubject subject;

    public final Object value;

    public EmitAction(TestSubject subject, Object value) {
        this.subject = subject;
        this.value = value;
    }

    @Override
    public void call() {
        subject.internalOnNext(value);
    }
}
