package unnamed;

import android.view.ViewTreeObserver;

import vn.com.cyretro.meticket.customview.dialog.UsedInvoiceFilterBottomDialog;

/**
 * Scroll change seen by the view tree of the used-invoice filter sheet; like the content's own
 * scroll listener it has nothing to load, the template list being complete.
 */
public class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Only a reference; nothing here reads it.
     */
    public final UsedInvoiceFilterBottomDialog dialog;

    public ScrollChangedListener(UsedInvoiceFilterBottomDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Does nothing, because the template list is complete and no paging depends on this callback.
     */
    @Override
    public void onScrollChanged() {
    }
}
