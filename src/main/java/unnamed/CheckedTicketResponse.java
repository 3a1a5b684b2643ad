/*
 * Handles the reply to a check-ticket request sent from TicketFilterFragment for one search
 * result. In both callbacks the progress dialog, when present, is dismissed first. A successful
 * ResultEntityBase marks the held TicketChecked as checked, rebinds the open scan dialog, redraws
 * the whole list and logs the success event. A rejected result or a transport error shows the
 * generic error toast and logs the fail event.
 */
package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.filtertickets.TicketFilterFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Result of marking a searched ticket as checked. On success the ticket, its open dialog and its
 * row show the checked state; otherwise an error toast is shown.
 */
public class CheckedTicketResponse extends MeInvoiceService.OnResponse {
    public final TicketFilterFragment fragment;
    public final TicketChecked ticketChecked;

    public CheckedTicketResponse(TicketFilterFragment fragment, TicketChecked ticketChecked) {
        this.fragment = fragment;
        this.ticketChecked = ticketChecked;
    }

    @Override
    public <T> void onResponse(T response) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            ResultEntityBase result = (ResultEntityBase) response;
            if (result.isSuccess()) {
                // ticketChecked may be null. In that case the dialog and the list are still
                // refreshed and the success event is still logged.
                if (ticketChecked != null) {
                    ticketChecked.setChecked(true);
                }
                if (fragment.dialogScanQRCode != null) {
                    fragment.dialogScanQRCode.reBindChecked();
                }
                // No row position is held here, so the whole list is redrawn to show the changed
                // checked flag.
                fragment.mAdapter.notifyDataSetChanged();
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Action_Check_Ticket_Success");
            } else {
                ContextCommon.showToast(fragment.getContext(), fragment.getString(R.string.error));
                FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Action_Check_Ticket_Fail");
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
            }
            // Errors leave the ticket's checked flag as it was.
            ContextCommon.showToast(fragment.getContext(), fragment.getString(R.string.error));
            FirebaseAnalyticsCommon.logKeyEventFirebase(fragment.getContext(), "Action_Check_Ticket_Fail");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
