/*
 * Empty class with no fields or methods.
 */
package vn.com.cyretro.printerlib.star;

public class StarPrinterModel {
}
