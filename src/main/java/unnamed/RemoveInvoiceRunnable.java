/*
 * Runnable that opens DialogRemoveInvoiceDone for the invoice carried by an OnRemoveInvoiceDone
 * event, using the fragment's activity and fragment manager.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogRemoveInvoiceDone;
import vn.com.cyretro.meticket.event.OnRemoveInvoiceDone;

/**
 * Shows the "invoice removed" notice, which offers to create the replacing invoice.
 */
public class RemoveInvoiceRunnable implements Runnable {
    public final InvoiceFragment fragment;
    public final OnRemoveInvoiceDone event;

    public RemoveInvoiceRunnable(InvoiceFragment fragment, OnRemoveInvoiceDone event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            // getActivity and getFragmentManager return null once the fragment is detached. Any
            // exception from building or showing the dialog is passed to handleException instead
            // of escaping run.
            DialogRemoveInvoiceDone.newInstance(fragment.getActivity(), event.getInvoiceEntity()).show(fragment.getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
