/*
 * Describes label sizes: three fixed millimetre sizes plus CUSTOM, each with an integer code.
 * instanceOf turns a code back into a constant. getWidthMM and getHeightMM give millimetres, and
 * getWidth and getHeight convert the same sizes to dots for a printer resolution through getSize.
 * CUSTOM has no size of its own, so every size method gives it the 40 by 25 defaults.
 */
package vn.com.cyretro.printerlib.enums;

public enum ELabelSize {
    L40_30(0),
    L40_25(1),
    L50_30(2),
    CUSTOM(3);
    
    public int value;

    ELabelSize(int value) {
        this.value = value;
    }

    /**
     * Codes outside 0 to 3 fall back to L50_30 instead of failing, so a stored bad code still
     * yields a usable size.
     */
    public static ELabelSize instanceOf(int value) {
        switch (value) {
            case 0:
                return L40_30;
            case 1:
                return L40_25;
            case 2:
                return L50_30;
            case 3:
                return CUSTOM;
            default:
                return L50_30;
        }
    }

    public int getWidthMM() {
        switch (this) {
            case L40_30:
                return 40;
            case L40_25:
                return 40;
            case L50_30:
                return 50;
            default:
                return 40;
        }
    }

    public int getHeightMM() {
        switch (this) {
            case L40_30:
                return 30;
            case L40_25:
                return 25;
            case L50_30:
                return 30;
            default:
                return 25;
        }
    }

    public int getValue() {
        return this.value;
    }

    public int getWidth(int dpi) {
        switch (this) {
            case L40_30:
                return getSize(40, dpi);
            case L40_25:
                return getSize(40, dpi);
            case L50_30:
                return getSize(50, dpi);
            default:
                return getSize(40, dpi);
        }
    }

    public int getHeight(int dpi) {
        switch (this) {
            case L40_30:
                return getSize(30, dpi);
            case L40_25:
                return getSize(25, dpi);
            case L50_30:
                return getSize(30, dpi);
            default:
                return getSize(25, dpi);
        }
    }

    // Converts millimetres to dots, using the dots per millimetre rounded to an integer
    public int getSize(int size, int dpi) {
        // At 203 dpi, 203 / 25.4 is about 7.99, rounded to 8, so 40 mm gives 320 dots; because the
        // factor is rounded before multiplying, its rounding error grows with the size.
        return size * ((int) Math.round(dpi / 25.4d));
    }
}
