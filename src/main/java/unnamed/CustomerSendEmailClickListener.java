/*
 * Opens an email app addressed to the customer's invoice receiver email. The clicked view is
 * disabled first. If the address is null or empty, a toast is shown instead. Otherwise a SENDTO
 * mailto intent is wrapped in a chooser whose title comes from string resources.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;

public class CustomerSendEmailClickListener implements View.OnClickListener {
    public final CustomerDetailFragment fragment;

    public CustomerSendEmailClickListener(CustomerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Runs before the email check, so the view is disabled even when only the toast
            // appears.
            MISACommon.disableView(view);
            if (MISACommon.isNullOrEmpty(this.fragment.customerEntity.getInvoiceReceiverEmail())) {
                ContextCommon.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.customer_email_empty));
            } else {
                // SENDTO with a mailto: URI limits the handlers to apps that send email.
                Intent intent = new Intent("android.intent.action.SENDTO",
                        Uri.parse("mailto:" + this.fragment.customerEntity.getInvoiceReceiverEmail()));
                this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.title_send_email)));
            }
        } catch (Exception e) {
            // If no activity can be started or the fragment is detached, the exception is passed
            // here and not thrown.
            MISACommon.handleException(e);
        }
    }
}
