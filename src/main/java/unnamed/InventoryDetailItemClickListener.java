/*
 * Row tap handler of the invoice-line list. It reads the row index from the tapped view's tag
 * rather than from the holder. If the row's delete panel is open, the first tap only closes it,
 * and a later tap reaches the adapter's itemListener.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.InventoryDetailAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;

/**
 * Tap on an invoice line: a line showing its delete panel closes the panel; otherwise the line is
 * reported as selected.
 */
public class InventoryDetailItemClickListener implements View.OnClickListener {
    public final InventoryDetailAdapter.ViewHolder holder;

    public InventoryDetailItemClickListener(InventoryDetailAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            // The tag must hold an Integer set at bind time. A missing tag throws while unboxing,
            // and the tap is only logged.
            int position = (Integer) view.getTag();
            EInvoiceDetail detail = holder.adapter.getItem(position);
            if (detail.isShowDelete()) {
                detail.setShowDelete(false);
                // Only this row is redrawn, so the rest of the list keeps its state.
                holder.adapter.notifyItemChanged(position);
            } else {
                holder.adapter.itemListener.onSelected(detail);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
