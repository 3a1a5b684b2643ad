/*
 * Compares one element from each of two sequences. Two completion markers are equal, and a marker
 * against a value is unequal. Two values are judged by the delegate function.
 */
package unnamed;

import rx.functions.Func2;
import rx.internal.operators.OperatorSequenceEqual;

public final class SequenceEqualComparator implements Func2<Object, Object, Boolean> {
    public final Func2 delegate;

    public SequenceEqualComparator(Func2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Boolean call(Object left, Object right) {
        boolean lFinish = left == OperatorSequenceEqual.LOCAL_ON_COMPLETED;
        boolean rFinish = right == OperatorSequenceEqual.LOCAL_ON_COMPLETED;
        if(lFinish && rFinish) {
            return true;
        } else {
            return !(lFinish || rFinish)?(Boolean)this.delegate.call(left, right):false;
        }
    }
}
