/*
 * When run, reloads the invoice list by calling getDataFromServer(false) on the owning fragment.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;

/**
 * chạy lại để lấy dữ liệu
 */
public class ReloadRunnable implements Runnable {
    public final InvoiceFragment owner;

    public ReloadRunnable(InvoiceFragment reloadableHost) {
        owner = reloadableHost;
    }

    @Override
    public void run() {
        owner.getDataFromServer(false);
    }
}
