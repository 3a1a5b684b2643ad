package vn.com.cyretro.meticket.event;

/**
 * Event change setting printer.
 */
public class EventChangeSettingPrinter {
}
