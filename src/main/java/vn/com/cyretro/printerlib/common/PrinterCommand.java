/*
 * Byte arguments for the print driver's setters; PrintTextBuilder passes the size, alignment and
 * bold values. TEXT_INVERSE, TEXT_BOLD and UNDER_LINE_1 share the value 1, so only the setter
 * receiving them tells them apart.
 */
package vn.com.cyretro.printerlib.common;

public class PrinterCommand {
  public static final byte TEXT_INVERSE      = 0x1;
  public static final byte TEXT_BOLD         = 0x1;
  public static final byte UNDER_LINE_1      = 0x1;
  public static final byte UNDER_LINE_2      = 0x2;

  public static final byte TEXT_SIZE_1       = 0x00;
  public static final byte TEXT_SIZE_2       = 0x10;
  public static final byte TEXT_SIZE_3       = 0x20;
  public static final byte TEXT_SIZE_4       = 0x30;

  public static final byte ALIGN_LEFT        = 0x00;
  public static final byte ALIGN_CENTER      = 0x01;
  public static final byte ALIGN_RIGHT       = 0x02;

  public static final byte CHARACTER_FONT_A           = 0x00;
  public static final byte CHARACTER_FONT_B           = 0x01;
}
