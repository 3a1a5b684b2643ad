/*
 * Runs a ModernAsyncTask's background work as its worker callable at background thread priority.
 * The finally block passes the result to task.d, and the result is null if the work threw, before
 * any exception propagates.
 */
package unnamed;

import android.os.Binder;

import androidx.loader.content.ModernAsyncTask;

public class AsyncTaskWorker extends ModernAsyncTask.c {
  public final ModernAsyncTask task;

  public AsyncTaskWorker(ModernAsyncTask task) {
    this.task = task;
  }

  @Override
  public Object call() throws Exception {
    task.j.set(true);
    Object result = null;

    try {
      android.os.Process.setThreadPriority(10);
      result = task.a(super.a);
      Binder.flushPendingCommands();
    } catch (Throwable e) {
      task. i.set(true);
      throw e;
    } finally {
      task.d(result);
    }

    return result;
  }
}
