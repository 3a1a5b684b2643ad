package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketSendFragment;
import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;

public class SendEmailDoneListener implements TicketSendFragment.SendEmailListener {
	public final  TicketsIssuedFragment fragment;

	public SendEmailDoneListener(TicketsIssuedFragment fragment) { this.fragment = fragment; }

	@Override
	public void onDone() {
		try {
			// A ticket in status 2 gets only a toast; any other is marked as sent (SendStatus 3). A null
			// ticket reaches the handler.
			if (fragment.currentTicket.TicketStatus == 2) {
				ContextCommon.showToast(fragment.getActivity(), fragment.getString(R.string.invoice_detail_send_deleted_done));
			} else {
				fragment.currentTicket.SendStatus = 3;
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
