/*
 * Wraps the add invoice fragment's template rate list service call in a Runnable, so the call
 * happens whenever the runnable is executed.
 */
package unnamed;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

public class TemplateRateRunnable implements Runnable {
    public final AddInvoiceFragment fragment;

    public TemplateRateRunnable(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.callServiceGetListTemplateRate();
    }
}
