/*
 * Separates a lost printer connection from any other print failure.
 */
package vn.com.cyretro.printerlib.enums;

public enum PrintErrorType {
    UNKNOWN,
    DISCONNECT
}
