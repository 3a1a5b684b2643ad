package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.SendInvoiceAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SendInvoiceEntity;

/**
 * Long press on a row's invoice number and buyer: shows the whole text, which the row may cut
 * short.
 */
public class CodeBillLongClickListener implements View.OnLongClickListener {
    public final SendInvoiceAdapter.SendInvoiceViewHolder holder;

    public final SendInvoiceEntity invoice;

    public CodeBillLongClickListener(SendInvoiceAdapter.SendInvoiceViewHolder holder, SendInvoiceEntity invoice) {
        this.holder = holder;
        this.invoice = invoice;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // The toast shows the text currently in tvCodeBill, not a value read from invoice.
            ContextCommon.showToast(holder.adapter.context, holder.tvCodeBill.getText().toString());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
