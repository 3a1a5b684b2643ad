/*
 * Maps each TextCompactionParser.Mode ordinal to a fixed case number from 1 to 6 that a switch
 * over modes can branch on; a slot that is not assigned keeps 0.
 */
package unnamed;

public class ModeSwitchMap {
    // Case index of each text mode, looked up by the mode's ordinal.
    public static final int[] $SwitchMap$unnamed$TextCompactionParser$Mode = new int[TextCompactionParser.Mode.values().length];

    static {
        // Each assignment has its own NoSuchFieldError catch, so a constant missing from Mode at
        // run time leaves only its own slot at 0, e.g. without LOWER, ALPHA still maps to 1 and
        // MIXED to 3.
        try {
            $SwitchMap$unnamed$TextCompactionParser$Mode[TextCompactionParser.Mode.ALPHA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$TextCompactionParser$Mode[TextCompactionParser.Mode.LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$TextCompactionParser$Mode[TextCompactionParser.Mode.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$TextCompactionParser$Mode[TextCompactionParser.Mode.PUNCT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$TextCompactionParser$Mode[TextCompactionParser.Mode.ALPHA_SHIFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$TextCompactionParser$Mode[TextCompactionParser.Mode.PUNCT_SHIFT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
