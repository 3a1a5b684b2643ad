/*
 * Applies the server's answer to an item delete. A success removes the matching row, found with
 * indexOf and so through equals. When the list becomes empty, the no-data view is made visible.
 * The list view itself is not hidden here. Errors raised by the call itself are ignored.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.InventoryItemFragment;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of deleting an item from the list: on success the row is removed; an item already used on
 * an invoice (error AroseInvoice) cannot be deleted and a toast names its code.
 */
public class DeleteInventoryItemCallback extends MeInvoiceService.OnResponse {
    public final InventoryItemFragment fragment;
    /**
     * Item the delete request was sent for; it finds the row to drop and gives the code shown when
     * deletion is refused.
     */
    public final InventoryItemEntity item;

    public DeleteInventoryItemCallback(InventoryItemFragment fragment, InventoryItemEntity item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            ResultEntityBase result = (ResultEntityBase) response;
            if (result.isSuccess()) {
                int position = fragment.adapter.getData().indexOf(item);
                // indexOf returns -1 when the item is no longer listed, so nothing is removed,
                // though the success toast still appears.
                if (position >= 0) {
                    fragment.adapter.delete(position);
                }
                if (fragment.adapter.getData().isEmpty()) {
                    fragment.lnNoData.setVisibility(View.VISIBLE);
                }
                ContextCommon.showToast(fragment.getContext(), fragment.getString(R.string.delete_inventory_success));
            } else if (result.getErrorCode() != null && result.getErrorCode().size() > 0 && result.getErrorCode().get(0).equalsIgnoreCase("AroseInvoice")) {
                ContextCommon.showToast(fragment.getContext(), String.format(fragment.getString(R.string.arose_customer_inventory), item.getInventoryItemCode()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Call failures are swallowed, leaving the list unchanged.
     */
    @Override
    public void onError(Throwable error) {

    }
}
