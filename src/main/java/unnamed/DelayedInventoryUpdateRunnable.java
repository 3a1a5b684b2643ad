package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.invoice.add.ChooseInventoryFragment;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.event.OnAddUpdateInventoryDone;

/**
 * Item just added from the picker's "add" screen: it is taken into the chosen lines (quantity 1
 * when it has none) and the first page is reloaded, which marks it as selected.
 */
public class DelayedInventoryUpdateRunnable implements Runnable {
    public final ChooseInventoryFragment fragment;
    public final OnAddUpdateInventoryDone event;

    public DelayedInventoryUpdateRunnable(ChooseInventoryFragment fragment, OnAddUpdateInventoryDone event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            InventoryItemEntity item = event.getInventoryItemEntity();
            item.setSelected(true);
            // A zero or negative quantity becomes 1, so the new line always counts at least once
            // in the totals.
            if (item.getQuantity() <= 0) {
                item.setQuantity(1);
            }
            // The item is added before the totals are computed, so the totals include it.
            fragment.processWithItemSelected(item);
            fragment.calculateTotalQuantityAndAmount();
            // The existing dialog is passed in and the returned one stored, so the field holds the
            // dialog now on screen.
            fragment.progressDialog = MeInvoiceCommon.showProgressDialog(fragment.getActivity(), fragment.progressDialog);
            fragment.callServiceGetData(false, true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
