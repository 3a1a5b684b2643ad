package unnamed;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Timer task that posts a SearchRunnable to the UI thread.
 */
public class SearchPresenter extends TimerTask {

    public SearchPresenter(BankSearchTextWatcher host) {
        this.host = host;
    }

    public final BankSearchTextWatcher host;

    @Override
    public void run() {
        // Timer tasks run off the UI thread, so the search work is posted back to it.
        Activity activity = host.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new SearchRunnable(this));
    }
}
