/*
 * Connection kinds: network, USB or Bluetooth.
 */
package vn.com.cyretro.printerlib.star;

public enum EStarConnectType {
    LAN,
    USB,
    BLUETOOTH
}
