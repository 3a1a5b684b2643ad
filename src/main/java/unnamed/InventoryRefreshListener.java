package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;

/**
 * Pull-to-refresh of the item picker: reloads the first page for the current search text. With
 * no search text an empty result shows the "no items yet" state.
 */
public class InventoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChooseInventoryFragment fragment;

    public InventoryRefreshListener(ChooseInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        try {
            fragment.callServiceGetData(false, MISACommon.isNullOrEmpty(fragment.keySearch));
        } catch (Exception e) {
            MISACommon.handleException(e);
            // The spinner is stopped here only if the call throws. On a normal call this listener
            // leaves it running.
            fragment.swMain.setRefreshing(false);
        }
    }
}
