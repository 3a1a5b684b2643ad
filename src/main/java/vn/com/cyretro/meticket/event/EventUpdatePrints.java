/*
 * Wraps a list of checked tickets in one public field.
 */
package vn.com.cyretro.meticket.event;

import java.util.List;

import vn.com.cyretro.meticket.entity.TicketChecked;

/**
 * Event update prints.
 */
public class EventUpdatePrints {
    public List<TicketChecked> tickets;
    public EventUpdatePrints(List<TicketChecked> tickets) {
        // Keeps the caller's list itself, not a copy.
        this.tickets = tickets;
    }
}
