package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Implementation of arch disk IO thread executor.
 */
public final class DiskIoExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        // Each command goes to the shared disk IO executor of ArchTaskExecutor.
        ArchTaskExecutor.getInstance().executeOnDiskIO(command);
    }

}
