/*
 * Click handler that opens an SMS composer addressed to the invoice receiver mobile of the
 * customer in CustomerDetailByInvoiceFragment. When that number is null or empty, it shows a toast
 * instead. Exceptions, such as startActivity finding no app for the intent, go to
 * MISACommon.handleException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailByInvoiceFragment;

public class DetailSmsClickListener implements View.OnClickListener {
    public final CustomerDetailByInvoiceFragment fragment;

    public DetailSmsClickListener(CustomerDetailByInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            if (MISACommon.isNullOrEmpty(fragment.customerEntity.getInvoiceReceiverMobile())) {
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.customer_phone_empty));
            } else {
                // The smsto: scheme with ACTION_SENDTO targets messaging apps; e.g. number 123
                // gives the URI smsto:123.
                String smsNumber = "smsto:" + fragment.customerEntity.getInvoiceReceiverMobile();
                Uri smsTo = Uri.parse(smsNumber);
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsTo);
                fragment.startActivity(intent);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
