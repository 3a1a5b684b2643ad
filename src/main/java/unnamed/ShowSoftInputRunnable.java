/*
 * Runnable that asks the SearchView's query field to show the soft keyboard if needed, so the
 * request can be posted and run later.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public class ShowSoftInputRunnable implements Runnable {

    public final SearchView.SearchAutoComplete autoComplete;

    public ShowSoftInputRunnable(SearchView.SearchAutoComplete autoComplete) {
        this.autoComplete = autoComplete;
    }

    @Override
    public void run() {
        autoComplete.showSoftInputIfNecessary();
    }
}
