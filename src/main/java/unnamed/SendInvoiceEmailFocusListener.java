package unnamed;

import android.util.Patterns;
import android.view.View;

import vn.com.cyretro.meticket.adapter.SendInvoiceAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SendInvoiceEntity;

/**
 * E-mail field of a send row: when it loses focus, a valid address still typed there is added to
 * the row's list and to the invoice's receiver e-mails, as Done on the keyboard would.
 */
public class SendInvoiceEmailFocusListener implements View.OnFocusChangeListener {
    public final SendInvoiceAdapter.SendInvoiceViewHolder holder;

    public SendInvoiceEmailFocusListener(SendInvoiceAdapter.SendInvoiceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            String email = holder.edEmail.getText().toString().trim();
            // This runs only on losing focus, with a non-empty valid address. Invalid text stays
            // in the field with no message, unlike Done.
            if (!hasFocus && !MISACommon.isNullOrEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                // The view tag holds the row's adapter position, set at bind time.
                SendInvoiceEntity item = holder.adapter.getItem((Integer) v.getTag());
                // The steps are the same as the Done action.
                holder.emailAdapter.getData().add(email);
                item.getInvoiceEntity().setReceiverEmail(holder.joinEmails(holder.emailAdapter.getData()));
                item.setErrorEmail(false);
                holder.edEmail.setText("");
                // Here the email list adapter is refreshed, where Done redraws the whole row.
                holder.emailAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
