package vn.com.cyretro.meticket.event;

/**
 * Class check bluetooth device event.
 */
public class CheckBluetoothDeviceEvent {
}
