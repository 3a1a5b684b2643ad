/*
 * When the progress dialog reports done, this posts OnAddUpdateInvoiceDone(false) on the default
 * EventBus and then finishes the add-invoice fragment's host activity.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.event.OnAddUpdateInvoiceDone;

public class AddInvoiceDoneListener implements CustomProgressDialog.DoneListener
{
    public final AddInvoiceFragment fragment;

    public AddInvoiceDoneListener(AddInvoiceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // The event is posted before finish(), so an exception from the post also skips
            // finishing. Either failure is caught and passed to MISACommon.handleException.
            EventBus.getDefault().post(new OnAddUpdateInvoiceDone(false));
            fragment.getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
