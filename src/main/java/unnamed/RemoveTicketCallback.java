/*
 * Callback of the ticket removal request that decides what happens to the progress dialog it is
 * given. On every path it either switches the dialog to its done state or dismisses it.
 */
package unnamed;

import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.FirebaseConstant;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.RemoveTicketFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of removing a ticket: success shows the done state, whose listener (set by
 * RemoveTicketFragment) posts OnRemoveTicket and closes the screen; anything else only closes the
 * progress dialog.
 */
public class RemoveTicketCallback extends MeInvoiceService.OnResponse {
    public final RemoveTicketFragment fragment;
    public final CustomProgressDialog dialog;

    public RemoveTicketCallback(RemoveTicketFragment fragment, CustomProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // A failed request shows no message here; the dialog is only closed.
            dialog.dismiss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            // A response that is not a ResultEntityBase throws ClassCastException, which the catch
            // below handles by dismissing the dialog.
            ResultEntityBase result = (ResultEntityBase) response;
            if (result != null && result.isSuccess()) {
                // The analytics event is logged only on success, and before the done state is
                // shown.
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), FirebaseConstant.Action_Remove_Ticket);
                dialog.showDoneStatus();
            } else {
                dialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Dismissing here means an exception does not leave the dialog open. This includes an
            // exception thrown by showDoneStatus itself.
            dialog.dismiss();
        }
    }
}
