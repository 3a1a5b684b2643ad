/*
 * Text weight options for getValue's key=value string; STYLE_NOMARL and the default both give the
 * normal setting.
 */
package vn.com.cyretro.printerlib.enums;

public enum Style {
    STYLE_NOMARL,
    STYLE_BOLD;
    
    public String getValue() {
        switch (this) {
            case STYLE_NOMARL:
                return "TextBold=Normal";
            case STYLE_BOLD:
                return "TextBold=Bold";
            default:
                return "TextBold=Normal";
        }
    }
}
