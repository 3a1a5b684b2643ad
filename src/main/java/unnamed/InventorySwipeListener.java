/*
 * Toggles the delete panel of one invoice line in InventoryDetailAdapter by flipping that line's
 * showDelete flag and redrawing only that row.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InventoryDetailAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;

/**
 * Close icon of an invoice line: shows or hides the line's delete panel.
 */
public class InventorySwipeListener implements View.OnClickListener {
    public final InventoryDetailAdapter.ViewHolder holder;

    public InventorySwipeListener(InventoryDetailAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The clicked view's tag must hold the row position as an Integer. A missing tag or a
            // tag of another type throws, and the catch reports it.
            int position = (Integer) view.getTag();
            EInvoiceDetail detail = holder.adapter.getItem(position);
            detail.setShowDelete(!detail.isShowDelete());
            holder.adapter.notifyItemChanged(position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
