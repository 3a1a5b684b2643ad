/*
 * Runs after an email chip is deleted in a send-invoice row. It rebuilds the invoice's
 * receiver-email value by joining the email adapter's current list with joinEmails, so the entity
 * matches the remaining addresses.
 */
package unnamed;

import vn.com.cyretro.meticket.adapter.EmailAdapter;
import vn.com.cyretro.meticket.adapter.SendInvoiceAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

public class SendInvoiceDeleteListener implements EmailAdapter.ItemListener {
    public final SendInvoiceAdapter.SendInvoiceViewHolder holder;
    public final InvoiceEntity entity;

    public SendInvoiceDeleteListener(SendInvoiceAdapter.SendInvoiceViewHolder holder, InvoiceEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override public void onClickDelete() {
        try {
            entity.setReceiverEmail(holder.joinEmails(holder.emailAdapter.getData()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
