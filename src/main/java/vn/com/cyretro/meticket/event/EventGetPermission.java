package vn.com.cyretro.meticket.event;

/**
 * Event get permission
 */
public class EventGetPermission {
}
