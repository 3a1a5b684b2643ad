/*
 * Runnable that, when run, asks the add-invoice fragment to request its template list from the
 * service.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

public class TemplateLoadTask implements Runnable {
    public final AddInvoiceFragment fragment;

    public TemplateLoadTask(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.callServiceGetListTemplate();
    }
}
