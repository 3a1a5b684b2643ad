/*
 * Four text size levels, each mapped by getValue to a key=value string carrying its number; the
 * null default cannot be reached by these constants.
 */
package vn.com.cyretro.printerlib.enums;

public enum TextSize {
    TEXT_SIZE_1,
    TEXT_SIZE_2,
    TEXT_SIZE_3,
    TEXT_SIZE_4;
    
    public String getValue() {
        switch (this) {
            case TEXT_SIZE_1:
                return "TextSize=1";
            case TEXT_SIZE_2:
                return "TextSize=2";
            case TEXT_SIZE_3:
                return "TextSize=3";
            case TEXT_SIZE_4:
                return "TextSize=4";
            default:
                return null;
        }
    }
}
