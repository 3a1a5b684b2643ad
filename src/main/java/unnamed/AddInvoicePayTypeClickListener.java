/*
 * Forwards a CustomEditText click to the invoice-adding fragment so it opens the pay-type chooser.
 * Any exception goes to the shared handler instead of escaping the callback.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomEditText;

public class AddInvoicePayTypeClickListener implements CustomEditText.ClickListener {

	public final AddInvoiceFragment fragment;

	public AddInvoicePayTypeClickListener(AddInvoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick() {
		try {
			fragment.goToChoosePayType();
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
