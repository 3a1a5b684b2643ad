/*
 * Contract for building formatted print text: makeText overloads take text with more and more
 * detail (size, alignment, weight), getPrintFormatedString returns bytes and may throw, and
 * clearText starts over.
 */
package vn.com.cyretro.printerlib.interfaces;

import vn.com.cyretro.printerlib.enums.Align;
import vn.com.cyretro.printerlib.enums.Style;
import vn.com.cyretro.printerlib.enums.TextSize;

public interface IPrintTextBuilder {
    void clearText();

    byte[] getPrintFormatedString() throws Exception;

    void makeText(String str);

    void makeText(String str, TextSize textSize);

    void makeText(String str, TextSize textSize, Align align);

    void makeText(String str, TextSize textSize, Align align, Style style);
}
