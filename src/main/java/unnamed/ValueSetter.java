/*
 * Runnable that assigns the captured value to the target's result field, deferring the write until
 * whoever holds it runs it.
 */
package unnamed;

public class ValueSetter implements Runnable {
    public final Object value;
    public final ResultRelay.LifecycleCallbacks target;

    public ValueSetter(ResultRelay.LifecycleCallbacks target, Object value) {
        this.target = target;
        this.value = value;
    }

    public void run() {
        this.target.result = this.value;
    }
}
