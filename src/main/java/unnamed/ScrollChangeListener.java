package unnamed;

import androidx.core.widget.NestedScrollView;

import vn.com.cyretro.meticket.customview.dialog.UsedInvoiceFilterBottomDialog;

/**
 * Scroll of the used-invoice filter sheet's content. The grid inside does not scroll by itself
 * (nested scrolling is off) and holds the whole template list, so nothing is loaded here.
 */
public class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    /**
     * Only a reference; this listener never reads it.
     */
    public final UsedInvoiceFilterBottomDialog dialog;

    public ScrollChangeListener(UsedInvoiceFilterBottomDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Empty: the grid already holds the whole template list, so scrolling has nothing more to
     * fetch.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
