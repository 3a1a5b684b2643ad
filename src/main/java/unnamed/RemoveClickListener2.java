/*
 * Click handler that resets the stock invoice filter dialog to its default cached values and shows
 * them again.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceStockFilterBottomDialog;

public class RemoveClickListener2 implements View.OnClickListener {
	public final InvoiceStockFilterBottomDialog dialog;

	public RemoveClickListener2(InvoiceStockFilterBottomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			MISACommon.disableView(v);
			// The defaults are written before displayData so the dialog shows the reset values;
			// errors go to the shared handler.
			dialog.createCacheDefault();
			dialog.displayData();
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
