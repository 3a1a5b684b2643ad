/*
 * A Runnable that, when run, stores the view's current page in its currentPageModel through
 * setCurrentPageIndex.
 */
package unnamed;

import org.vudroid.core.DocumentView;

public class PageIndexUpdater implements  Runnable{
    public final DocumentView view;

    public PageIndexUpdater(DocumentView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.currentPageModel.setCurrentPageIndex(this.view.getCurrentPage());
    }
}
