package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketSendFragment;

/**
 * Send button of TicketSendFragment: once the receiver and e-mail list pass validation, a deleted
 * ticket (status 2) gets the deletion notice and any other ticket is e-mailed itself.
 */
public class SaveClickListener implements View.OnClickListener {
    public final TicketSendFragment fragment;

    public SaveClickListener(TicketSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The view is disabled first, so a second tap cannot start another send.
            MISACommon.disableView(v);
            ContextCommon.hideKeyBoard(fragment.getActivity());
            // When validation fails, nothing is sent.
            if (fragment.validate()) {
                // Status 2 marks a deleted ticket. Only that status sends the deletion notice
                // instead of the ticket.
                if (fragment.currentTicket.TicketStatus == 2) {
                    fragment.callServiceSendDeleted();
                } else {
                    fragment.callServiceSendMail();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
