package unnamed;

import vn.com.cyretro.meticket.adapter.SendInvoiceAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SendInvoiceEntity;

/**
 * Shows a row whose e-mail failed validation: the e-mail field takes focus, and the row's
 * error flag is cleared so the next bind does not do it again.
 */
public class EmailErrorTask implements Runnable {
    public final SendInvoiceAdapter.SendInvoiceViewHolder holder;

    public final SendInvoiceEntity entity;

    public EmailErrorTask(SendInvoiceAdapter.SendInvoiceViewHolder holder, SendInvoiceEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void run() {
        try {
            // Cleared before requestFocus, so the flag is off even if focusing throws.
            entity.setErrorEmail(false);
            // Focus moves to this row's e-mail field so the address can be corrected at once.
            holder.edEmail.requestFocus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
