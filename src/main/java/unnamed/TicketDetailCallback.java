package unnamed;

import vn.com.cyretro.meticket.controller.filtertickets.TicketFilterFragment;
import vn.com.cyretro.meticket.controller.historycheckticket.HistoryCheckTicketActivity;
import vn.com.cyretro.meticket.controller.qrcode.DialogScanQRCode;
import vn.com.cyretro.meticket.entity.TicketChecked;

/**
 * Buttons of the ticket dialog opened from a search result on the ticket filter screen.
 */
public class TicketDetailCallback implements DialogScanQRCode.IActionListener {
    public final TicketFilterFragment fragment;
    public final TicketChecked ticketChecked;

    /**
     * One callback per dialog, so the ticket stays fixed for the dialog's life.
     */
    public TicketDetailCallback(TicketFilterFragment fragment, TicketChecked ticketChecked) {
        this.fragment = fragment;
        this.ticketChecked = ticketChecked;
    }

    /**
     * Closing the dialog leaves the result list as it is.
     */
    @Override
    public void onBack() {
    }

    @Override
    public void onCheck() {
        // The check uses the ticket captured at creation.
        fragment.callServiceCheckedTicket(ticketChecked);
    }

    @Override
    public void onHistory() {
        // History opens with the same ticket, through the fragment's context.
        HistoryCheckTicketActivity.startNewActivity(fragment.getContext(), ticketChecked);
    }
}
