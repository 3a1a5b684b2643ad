/*
 * Driver subclass that adds nothing and inherits all of PrintDriver unchanged.
 */
package vn.com.cyretro.printerlib.star;

import vn.com.cyretro.printerlib.PrintDriver;

public class StarPrintDriver extends PrintDriver {
}
