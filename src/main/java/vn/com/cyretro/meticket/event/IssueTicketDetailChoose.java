/*
 * Holds the ticket template currently chosen; the constructor sets it, and the getter and setter
 * read or replace that same public field.
 */
package vn.com.cyretro.meticket.event;

import vn.com.cyretro.meticket.entity.TicketTemplate;

/**
 * Giao diện chi tiết đang chọn
 */
public class IssueTicketDetailChoose {
    public TicketTemplate ticket;

    public IssueTicketDetailChoose(TicketTemplate ticket) {
        this.ticket = ticket;
    }

    public TicketTemplate getTicket() {
        return ticket;
    }

    public void setTicket(TicketTemplate ticket) {
        this.ticket = ticket;
    }
}
