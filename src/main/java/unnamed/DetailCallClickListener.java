package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailByInvoiceFragment;

/**
 * Call row of the customer detail built from an invoice: opens the dialer with the receiver's
 * mobile number filled in, or shows a toast when there is no number.
 */
public class DetailCallClickListener implements View.OnClickListener {
    public final CustomerDetailByInvoiceFragment fragment;

    public DetailCallClickListener(CustomerDetailByInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            // Null and empty numbers both get the toast.
            if (MISACommon.isNullOrEmpty(fragment.customerEntity.getInvoiceReceiverMobile())) {
                ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.customer_phone_empty));
            } else {
                // ACTION_DIAL only fills in the number, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.customerEntity.getInvoiceReceiverMobile()));
                // The number goes into the tel: URI as stored, without encoding. With no dialer
                // app to handle the intent, startActivity throws and the catch reports it.
                fragment.startActivity(intent);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
