package unnamed;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;

/**
 * LiveData of a {@link ComputableLiveData}; starts a refresh when it becomes active.
 */
public class ComputableLiveDataHolder extends LiveData {
    public final ComputableLiveData computableLiveData;

    public ComputableLiveDataHolder(ComputableLiveData data) {
        this.computableLiveData = data;
    }

    @Override
    public void onActive() {
        ComputableLiveData liveData = this.computableLiveData;
        // On each change to active, the refresh runnable is queued on the data's executor instead
        // of running on this thread.
        liveData.mExecutor.execute(liveData.mRefreshRunnable);
    }
}
