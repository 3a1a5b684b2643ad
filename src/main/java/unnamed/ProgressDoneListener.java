/*
 * When the progress dialog reports done, posts an OnRefreshListInvoice event on the default
 * EventBus and then finishes the activity hosting InvoiceDetailFragment.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.event.OnRefreshListInvoice;

public class ProgressDoneListener implements CustomProgressDialog.DoneListener {

    public final InvoiceDetailFragment fragment;

    public ProgressDoneListener(InvoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        // Posted before finish, so the refresh request goes out even though this screen is
        // closing.
        EventBus.getDefault().post(new OnRefreshListInvoice());
        fragment.getActivity().finish();
    }
}
