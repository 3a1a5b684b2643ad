/*
 * Subscriber for an element-at operator: it counts incoming items, emits only the one whose
 * zero-based position equals operator.index, and then completes the child and unsubscribes. If the
 * source completes before that position is reached, the child gets defaultValue when hasDefault is
 * set, and an IndexOutOfBoundsException otherwise.
 */
package unnamed;

import rx.Producer;
import rx.Subscriber;
import rx.internal.operators.OperatorElementAt;

public class ElementAtSubscriber extends Subscriber {
    public final Subscriber child;
    public int count;
    public final OperatorElementAt operator;

    public ElementAtSubscriber(OperatorElementAt elementAtOp, Subscriber subscriber) {
        this.operator = elementAtOp;
        this.child = subscriber;
    }

    @Override
    public void onNext(Object t) {
        // count is post-incremented, so with index 2 the third item (i == 2) is the one emitted.
        int i = this.count;
        this.count = i + 1;
        if (i == this.operator.index) {
            this.child.onNext(t);
            this.child.onCompleted();
            unsubscribe();
        }
    }

    @Override // rx.Subscriber
    public void setProducer(Producer producer) {
        this.child.setProducer(new OperatorElementAt.a(producer));
    }

    @Override
    public void onError(Throwable e) {
        this.child.onError(e);
    }

    @Override
    public void onCompleted() {
        int i = this.count;
        OperatorElementAt operatorElementAt = this.operator;
        // count is the number of items seen, so i <= index means the target never arrived. For
        // example, index 3 with 3 items gives count 3; had a fourth item been emitted, count would
        // be 4 and nothing would happen here.
        if (i <= operatorElementAt.index) {
            if (operatorElementAt.hasDefault) {
                this.child.onNext(operatorElementAt.defaultValue);
                this.child.onCompleted();
                return;
            }
            this.child.onError(new IndexOutOfBoundsException(this.operator.index + " is out of bounds"));
        }
    }
}
