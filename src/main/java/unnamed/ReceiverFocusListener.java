package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.SendInvoiceAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

/**
 * Receiver name field of a send row: every focus change copies the typed name into the invoice's
 * contact name, which the send validation and request read; the e-mail title is highlighted while
 * the field has focus.
 */
public class ReceiverFocusListener implements View.OnFocusChangeListener {
    public final SendInvoiceAdapter.SendInvoiceViewHolder holder;

    public final InvoiceEntity invoiceEntity;

    public ReceiverFocusListener(SendInvoiceAdapter.SendInvoiceViewHolder holder, InvoiceEntity invoiceEntity) {
        this.holder = holder;
        this.invoiceEntity = invoiceEntity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            // Copied when focus is gained as well as lost, so the invoice holds the latest text
            // whichever way focus moved.
            invoiceEntity.setContactName(holder.edReceiver.getContent());
            // The colour only follows focus; the name above is saved in both directions.
            holder.tvTitleEmail.setTextColor(ContextCommon.getColor(holder.adapter.context,
                    hasFocus ? R.color.colorPrimary : R.color.text_description));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
