/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package vn.com.cyretro.meticket.event;

/**
 * Class ConvertTicketSuccessEvent
 */
public class ConvertTicketSuccessEvent {
    public ConvertTicketSuccessEvent() {
    }
}
