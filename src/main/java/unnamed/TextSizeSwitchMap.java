/*
 * Lookup table from a TextSize ordinal to the case numbers 1 to 4 used when switching over
 * TextSize. The ordinal of any other constant keeps the default value 0.
 */
package unnamed;

import vn.com.cyretro.printerlib.enums.TextSize;

public class TextSizeSwitchMap {
    public static final int[] $SwitchMap$vn$com$misa$printerlib$enums$TextSize = new int[TextSize.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the loaded enum throws
        // NoSuchFieldError and leaves only its own entry at 0.
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$TextSize[TextSize.TEXT_SIZE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$TextSize[TextSize.TEXT_SIZE_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$TextSize[TextSize.TEXT_SIZE_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$TextSize[TextSize.TEXT_SIZE_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
