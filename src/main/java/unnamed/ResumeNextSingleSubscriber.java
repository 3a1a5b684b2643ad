/*
 * Subscriber for a Single's on-error-resume-next operator. Success values pass straight
 * downstream, while an error goes to the operator's resume function and the returned Single is
 * subscribed with the same downstream.
 */
package unnamed;

import rx.Single;
import rx.SingleSubscriber;
import rx.exceptions.Exceptions;
import rx.internal.operators.SingleOperatorOnErrorResumeNext;

public class ResumeNextSingleSubscriber extends SingleSubscriber {

  public final SingleSubscriber downstream;
  public final SingleOperatorOnErrorResumeNext operator;

  public ResumeNextSingleSubscriber(final SingleOperatorOnErrorResumeNext operator, final SingleSubscriber downstream) {
    this.operator = operator;
    this.downstream = downstream;
  }

  @Override
  public void onSuccess(Object value) {
    downstream.onSuccess(value);
  }

  @Override
  public void onError(Throwable e) {
    try {
      ((Single) operator.resumeFunctionInCaseOfError.call(e)).subscribe(downstream);
    } catch (Throwable ex) {
      // If the resume function throws, fatal errors are rethrown and others are delivered to
      // downstream's onError.
      Exceptions.throwOrReport(ex, downstream);
    }
  }
}
