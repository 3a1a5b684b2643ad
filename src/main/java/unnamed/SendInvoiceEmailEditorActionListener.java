/*
 * Handles the Done key in a send-invoice row's email field. The trimmed text is checked first.
 * Empty text, or text not matching Android's email pattern, shows a toast and consumes the key. A
 * valid address is added to the row's email list, and the joined list becomes the invoice's
 * receiver email. The row's error flag is then cleared, the field emptied and the row redrawn.
 */
package unnamed;

import android.util.Patterns;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.SendInvoiceAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SendInvoiceEntity;

public class SendInvoiceEmailEditorActionListener implements TextView.OnEditorActionListener {

    public final SendInvoiceAdapter.SendInvoiceViewHolder holder;

    public SendInvoiceEmailEditorActionListener(SendInvoiceAdapter.SendInvoiceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            // The row position is kept in the view's tag and read before the action check, so this
            // lookup runs for every editor action.
            SendInvoiceEntity item = holder.adapter
                    .getItem((Integer) v.getTag());
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (MISACommon.isNullOrEmpty(
                        holder.edEmail.getText().toString().trim())) {
                    ContextCommon.showToast(holder.adapter.context,
                            holder.adapter.context.getString(R.string.send_invoice_email_not_empty));
                    // Returning true marks the action handled, which stops TextView's default Done
                    // handling that would close the keyboard.
                    return true;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(holder.edEmail.getText().toString().trim())
                        .matches()) {
                    ContextCommon.showToast(holder.adapter.context,
                            holder.adapter.context.getString(R.string.customer_email_invalid));
                    return true;
                } else {
                    ContextCommon.hideKeyBoard(holder.adapter.context, holder.edEmail);
                    holder.emailAdapter.getData()
                            .add(holder.edEmail.getText().toString().trim());
                    item.getInvoiceEntity()
                            .setReceiverEmail(holder.joinEmails(holder.emailAdapter.getData()));
                    item.setErrorEmail(false);
                    holder.edEmail.setText("");
                    holder.adapter.notifyItemChanged((Integer) v.getTag());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // The success path and any other action id return false, so TextView's default handling
        // for the action still runs.
        return false;
    }
}
