/*
 * Holds lookup tables that turn the printer library's Style, Align and TextSize constants into
 * small case numbers by ordinal; they are filled once when the class initializes. Each table is
 * sized to its enum's constant count. Listed constants get 1, 2, 3 or 4, and any unlisted ones
 * stay 0.
 */
package unnamed;

import vn.com.cyretro.printerlib.enums.Align;
import vn.com.cyretro.printerlib.enums.Style;
import vn.com.cyretro.printerlib.enums.TextSize;

public class PrinterEnumSwitchMap {
    /**
     * The Style table is sized in its declaration, while the Align and TextSize tables are created
     * in the static block just before they are filled.
     */
    public static final int[] $SwitchMap$vn$com$misa$printerlib$enums$Style = new int[Style.values().length];
    public static final int[] $SwitchMap$vn$com$misa$printerlib$enums$Align;
    public static final int[] $SwitchMap$vn$com$misa$printerlib$enums$TextSize;

    static {
        try {
            // Each store sits in its own try, so a constant missing from the library leaves its
            // slot at 0 instead of failing class initialization with NoSuchFieldError.
            $SwitchMap$vn$com$misa$printerlib$enums$Style[Style.STYLE_BOLD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$Style[Style.STYLE_NOMARL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$vn$com$misa$printerlib$enums$Align = new int[Align.values().length];
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$Align[Align.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$Align[Align.ALIGN_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$Align[Align.ALIGN_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$vn$com$misa$printerlib$enums$TextSize = new int[TextSize.values().length];
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$TextSize[TextSize.TEXT_SIZE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$TextSize[TextSize.TEXT_SIZE_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$TextSize[TextSize.TEXT_SIZE_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$vn$com$misa$printerlib$enums$TextSize[TextSize.TEXT_SIZE_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
