/*
 * Two printer kinds, each carrying a fixed integer code in codeInt.
 */
package vn.com.cyretro.printerlib.enums;

public enum PrinterType {
    K58(58),
    K80(80);
    
    public final int codeInt;

    PrinterType(int initCode) {
        this.codeInt = initCode;
    }
}
