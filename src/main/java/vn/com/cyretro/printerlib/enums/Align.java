/*
 * Maps the three text alignments to the key=value strings returned by getValue; its null default
 * cannot be reached by these constants.
 */
package vn.com.cyretro.printerlib.enums;

public enum Align {
    ALIGN_LEFT,
    ALIGN_CENTER,
    ALIGN_RIGHT;
    
    public String getValue() {
        switch (this) {
            case ALIGN_LEFT:
                return "Align=Left";
            case ALIGN_CENTER:
                return "Align=Center";
            case ALIGN_RIGHT:
                return "Align=Right";
            default:
                return null;
        }
    }
}
