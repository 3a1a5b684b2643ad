/*
 * When the send progress dialog reports done, this posts OnRefreshListInvoice on the default
 * EventBus and finishes the send fragment's host activity.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.SendInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.event.OnRefreshListInvoice;

public class SendDoneListener implements CustomProgressDialog.DoneListener
{
    public final SendInvoiceFragment fragment;

    public SendDoneListener(SendInvoiceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        try {
            // If posting throws, finish is skipped. A null activity from a detached fragment also
            // fails here, and both cases go to MISACommon.handleException.
            EventBus.getDefault().post(new OnRefreshListInvoice());
            fragment.getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
