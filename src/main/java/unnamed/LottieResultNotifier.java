/*
 * Runnable that reports a Lottie task's stored result to its listeners: success listeners get the
 * value, and failure listeners otherwise get the exception.
 */
package unnamed;

import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

public class LottieResultNotifier implements Runnable {
  public final LottieTask task;

  public LottieResultNotifier(LottieTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    // Nothing to notify until the task has a result.
    if (task.result == null) {
      return;
    }
    // Reading the result once into a local means both the check and the notify use the same
    // object.
    LottieResult result = task.result;
    if (result.getValue() != null) {
      task.notifySuccessListeners(result.getValue());
    } else {
      task.notifyFailureListeners(result.getException());
    }
  }
}
