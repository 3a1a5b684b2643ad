package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemFragment;

/**
 * Pull to refresh of the item list: reloads the first page with the current search.
 */
public class InventoryItemRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InventoryItemFragment fragment;

    public InventoryItemRefreshListener(InventoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        try {
            // The same (false, false) as the search watcher's reload. The current search text is
            // left untouched, so a refresh keeps the filter.
            fragment.callServiceGetData(false, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
