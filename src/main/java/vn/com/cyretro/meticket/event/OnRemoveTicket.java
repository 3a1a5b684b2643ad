package vn.com.cyretro.meticket.event;

import vn.com.cyretro.meticket.entity.TicketChecked;

/**
 * class xóa vé khỏi danh sách
 */
public class OnRemoveTicket {
    /**
     * Stores the ticket reference as given; null is not rejected.
     */
    public OnRemoveTicket(TicketChecked ticket) {
        this.ticket = ticket;
    }

    public TicketChecked ticket;
}
