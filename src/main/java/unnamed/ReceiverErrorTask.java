package unnamed;

import vn.com.cyretro.meticket.adapter.SendInvoiceAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SendInvoiceEntity;

/**
 * Shows a row whose receiver name failed validation: the name field takes focus, and
 * the row's error flag is cleared so the next bind does not do it again.
 */
public class ReceiverErrorTask implements Runnable {
    public final SendInvoiceAdapter.SendInvoiceViewHolder holder;

    public final SendInvoiceEntity entity;

    public ReceiverErrorTask(SendInvoiceAdapter.SendInvoiceViewHolder holder, SendInvoiceEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void run() {
        try {
            // Cleared before focusing, so even if requestFocus throws, the row does not keep
            // asking for focus.
            entity.setErrorReceiver(false);
            holder.edReceiver.getEdContent().requestFocus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
