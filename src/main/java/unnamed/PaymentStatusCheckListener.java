/*
 * Shows or hides the payment-status row on the add-invoice screen as a checkbox toggles.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

public class PaymentStatusCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final AddInvoiceFragment fragment;

	public PaymentStatusCheckListener(AddInvoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Acts only when the cached IS_HAS_PAYMENT_CONFIG flag, which UserConfigHolder writes, is
		// true and the template is not a stock invoice; otherwise the row keeps its visibility.
		// Checked hides the row; unchecked shows it.
		if (MISACache.getInstance().getBoolean("IS_HAS_PAYMENT_CONFIG")
				&& !InvoiceTemplateEntity.isStockInvoice(fragment.templateEntity)) {
			if (isChecked) {
				fragment.rlPaymentStatus.setVisibility(View.GONE);
			} else {
				fragment.rlPaymentStatus.setVisibility(View.VISIBLE);
			}
		}
	}
}
