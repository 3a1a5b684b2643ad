/*
 * Links the three actions of the scan result dialog back to QrCodeFragment for one scanned ticket.
 * Going back restarts scanning, checking sends the ticket to the check service through the
 * fragment, and history opens that ticket's check history. The ticket is fixed at construction, so
 * every action refers to the one that was scanned.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.historycheckticket.HistoryCheckTicketActivity;
import vn.com.cyretro.meticket.controller.qrcode.DialogScanQRCode;
import vn.com.cyretro.meticket.controller.qrcode.QrCodeFragment;
import vn.com.cyretro.meticket.entity.TicketChecked;

/**
 * Buttons of the scanned-ticket dialog on the scanner screen.
 */
public class DialogCheckedTicketCallback implements DialogScanQRCode.IActionListener {
    public final QrCodeFragment fragment;
    public final TicketChecked ticketChecked;

    public DialogCheckedTicketCallback(QrCodeFragment fragment, TicketChecked ticketChecked) {
        this.fragment = fragment;
        this.ticketChecked = ticketChecked;
    }

    /**
     * The dialog is gone: the guide comes back and scanning, with its 30 s window, starts again.
     */
    @Override
    public void onBack() {
        // A failure while the scanner is being restored goes to handleException instead of
        // escaping the dialog callback.
        try {
            fragment.tvGuide.setVisibility(View.VISIBLE);
            fragment.initScanQRCode();
            // The timer can be null, so it is restarted only when present, and only after the
            // scanner has been re-initialised.
            if (fragment.countDownTimer != null) {
                fragment.countDownTimer.start();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCheck() {
        fragment.callServiceCheckedTicket(ticketChecked);
    }

    @Override
    public void onHistory() {
        // Opens the history screen from the fragment's context for the same ticket.
        HistoryCheckTicketActivity.startNewActivity(fragment.getContext(), ticketChecked);
    }
}
