/*
 * Opens an SMS app addressed to the customer's invoice receiver mobile number, or shows a toast
 * when no number is set.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;

public class SmsClickListener implements View.OnClickListener {
	public final CustomerDetailFragment fragment;

	public SmsClickListener( CustomerDetailFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			MISACommon.disableView(v);
			if (MISACommon.isNullOrEmpty(fragment.customerEntity.getInvoiceReceiverMobile())) {
				ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.customer_phone_empty));
			} else {
				// An smsto: URI with ACTION_SENDTO lets the system choose an app that can compose
				// a message to that number.
				Uri uri = Uri.parse("smsto:" + fragment.customerEntity.getInvoiceReceiverMobile());
				Intent sms = new Intent(Intent.ACTION_SENDTO, uri);
				fragment.startActivity(sms);
			}
		} catch (Exception e) {
			// Failures, including no app able to handle the intent, go to the shared handler.
			MISACommon.handleException(e);
		}
	}
}
