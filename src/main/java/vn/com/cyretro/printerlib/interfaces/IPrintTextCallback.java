package vn.com.cyretro.printerlib.interfaces;

/**
 * Print callback for jobs sent through IPrintAction and PrinterBusiness; it reports like
 * IPrintCallback, so it can be handed to any driver's print methods.
 */
public interface IPrintTextCallback extends IPrintCallback {
}
