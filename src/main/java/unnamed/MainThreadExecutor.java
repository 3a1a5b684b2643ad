package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/** Executor that runs a task on the main thread. */
public final class MainThreadExecutor implements Executor {
	@Override
	public void execute(Runnable command) {
		// Always posts, even when already on the main thread, so the task runs later, not inline.
		ArchTaskExecutor.getInstance().postToMainThread(command);
	}
}
