/*
 * Carries a pending delete request and its inventory item into a yes/no dialog, so that confirming
 * passes both to the fragment's delete service call.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.entity.RequestDelete;

public class InventoryItemDeleteDialogListener implements DialogYesNo.DialogListener {
    public final InventoryItemFragment fragment;
    public final RequestDelete request;
    public final InventoryItemEntity item;

    public InventoryItemDeleteDialogListener(InventoryItemFragment fragment, RequestDelete request, InventoryItemEntity item) {
        this.fragment = fragment;
        this.request = request;
        this.item = item;
    }

    @Override
    public void clickPositive() {
        // Both values were captured at construction, so confirming deletes exactly the item the
        // dialog was opened for.
        fragment.callServiceDelete(request, item);
    }

    /**
     * Declining sends no request and changes nothing.
     */
    @Override
    public void clickNegative() {
        // do nothing
    }
}
