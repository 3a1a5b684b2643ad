package vn.com.cyretro.meticket.event;

/**
 * Event check device.
 */
public class EventCheckDevice {
}
