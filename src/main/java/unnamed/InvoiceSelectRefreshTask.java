/*
 * Refreshes the invoice selection screen. It updates the title and the enabled state of the
 * actions, then reloads either sale or stock data depending on fragment.isSale.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;

/**
 * Xử lý sự kiện refresh lại dữ liệu danh sách chọn
 */
public class InvoiceSelectRefreshTask implements Runnable {
    public final InvoiceSelectFragment fragment;

    public InvoiceSelectRefreshTask(InvoiceSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.displayTitle();
            fragment.checkDisableOrEnableAction();
            fragment.checkDisableOrEnableActionPublish();
            if (fragment.isSale)
                fragment.callServiceGetData(false);
            else fragment.callServiceGetDataStock(false);
        } catch (Exception e) {
            // An exception in any step stops the steps after it; the data reload only runs if the
            // title and action updates succeed.
            MISACommon.handleException(e);
        }
    }
}
