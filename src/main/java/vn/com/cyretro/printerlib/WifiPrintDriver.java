/*
 * Wi-Fi variant of PrintDriver with no members of its own.
 */
package vn.com.cyretro.printerlib;

public class WifiPrintDriver extends PrintDriver {
}
