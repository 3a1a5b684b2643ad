/*
 * Drops the first toSkip items of a stream and passes the rest, plus completion and errors, to the
 * downstream subscriber; skipped counts the items dropped so far.
 */
package unnamed;

import rx.Producer;
import rx.Subscriber;
import rx.internal.operators.OperatorSkip;

public class SkipSubscriber extends Subscriber {
  public int skipped;
  public final Subscriber downstream;
  public final OperatorSkip skipOperator;

  public SkipSubscriber(final OperatorSkip skipOperator, final Subscriber upstream, final Subscriber downstream) {
    super(upstream);

    this.skipOperator = skipOperator;
    this.downstream = downstream;
  }

  @Override
  public void onCompleted() {
    downstream.onCompleted();
  }

  @Override
  public void onError(Throwable e) {
    downstream.onError(e);
  }

  @Override
  public void onNext(Object t) {
    if (skipped >= skipOperator.toSkip) {
      downstream.onNext(t);
    } else {
      skipped++;
    }
  }

  @Override
  public void setProducer(Producer p) {
    downstream.setProducer(p);
    // Adds toSkip to whatever downstream requested, so its demand is still met after the skipped
    // items: with toSkip 3 and a request of 10, 13 arrive and 10 pass.
    p.request(skipOperator.toSkip);
  }
}
