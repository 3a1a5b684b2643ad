/*
 * Runnable that calls the held SearchView's updateFocusedState when run, so the refresh can be
 * posted for later.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public class SearchViewFocusRunnable implements Runnable {
    public final SearchView searchView;

    public SearchViewFocusRunnable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        this.searchView.updateFocusedState();
    }
}
