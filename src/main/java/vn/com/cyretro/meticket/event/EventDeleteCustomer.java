package vn.com.cyretro.meticket.event;

/**
 * Event delete customer.
 */
public class EventDeleteCustomer {
}
