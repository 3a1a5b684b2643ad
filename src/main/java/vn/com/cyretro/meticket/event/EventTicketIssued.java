package vn.com.cyretro.meticket.event;

/**
 * Event ticket issued.
 */
public class EventTicketIssued {
}
