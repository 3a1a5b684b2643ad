/*
 * Lookup table indexed by an Align constant's ordinal, giving 1, 2 and 3 for left, center and
 * right so a switch can branch on small ints; any other constant maps to 0.
 */
package unnamed;

import vn.com.cyretro.printerlib.enums.Align;

public class AlignSwitchMap {
    public static final int[] $SwitchMap$vn$com$misa$printerlib$enums$Align = new int[Align.values().length];

    static {
        // If a constant is absent at run time, the NoSuchFieldError is swallowed, so only that
        // slot stays 0.
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$Align[Align.ALIGN_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$Align[Align.ALIGN_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$Align[Align.ALIGN_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
