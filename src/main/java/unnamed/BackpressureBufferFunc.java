/*
 * Func1 that wraps whatever Observable it receives with onBackpressureBuffer, so items beyond
 * downstream demand are buffered.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;
import rx.observables.AsyncOnSubscribe;

public class BackpressureBufferFunc implements Func1 {
    public final AsyncOnSubscribe onSubscribe;

    public BackpressureBufferFunc(AsyncOnSubscribe asyncOnSubscribe) {
        this.onSubscribe = asyncOnSubscribe;
    }

    public Observable call(Observable o) {
        return o.onBackpressureBuffer();
    }

    /**
     * Untyped bridge for Func1; an argument that is not an Observable throws ClassCastException.
     */
    @Override
    public Object call(Object o) {
        return call((Observable) o);
    }
}
