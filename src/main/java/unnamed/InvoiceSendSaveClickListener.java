package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;

/**
 * Send button of InvoiceSendFragment: once the receiver and e-mail list pass validation, a removed
 * invoice (e-invoice status 2) gets the removal notice and any other invoice is e-mailed itself.
 */
public class InvoiceSendSaveClickListener implements View.OnClickListener {
    public final InvoiceSendFragment fragment;

    public InvoiceSendSaveClickListener(InvoiceSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // When validation fails, nothing is sent; the view passed to disableView above is not
            // re-enabled here.
            if (fragment.validate()) {
                // Only status 2 routes to the removal notice. Every other value, including unknown
                // ones, sends the invoice mail.
                if (fragment.invoiceEntity.getEInvoiceStatus() == 2) {
                    fragment.callServiceSendDeleted();
                } else {
                    fragment.callServiceSendMail();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
