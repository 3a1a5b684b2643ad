/*
 * Lists the barcode symbologies, QR code included, as plain constants without values.
 */
package vn.com.cyretro.printerlib.enums;

public enum BarcodeType {
    UPC_A,
    UPC_E,
    EAN13,
    EAN8,
    CODE39,
    ITF,
    CODABAR,
    CODE93,
    CODE128,
    QR_CODE
}
