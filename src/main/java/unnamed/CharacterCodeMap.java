/*
 * Builds a fixed lookup from single-character strings to integer codes, filled entirely in the
 * constructor. The values climb one at a time from -128 up to -1, so every code fits in a signed
 * Java byte.
 */
package unnamed;

import java.util.HashMap;

/**
 * Raw HashMap: keys and values come back as Object, and each value is an autoboxed Integer, so
 * callers must cast to Integer, not Byte, before narrowing.
 */
public final class CharacterCodeMap extends HashMap {
    /**
     * Each put stores its own explicit value, so reordering lines changes nothing, but repeating a
     * key would let the later put replace the earlier value. A lookup for a string absent here,
     * such as a lowercase letter or a two-character string, returns null, and unboxing that null
     * throws NullPointerException.
     */
    public CharacterCodeMap() {
        put("À", -128);
        put("Ằ", -127);
        put("Ầ", -126);
        put("B", -125);
        put("È", -124);
        put("Ề", -123);
        put("Ì", -122);
        put("Ò", -121);
        put("Ồ", -120);
        put("Ờ", -119);
        put("Ù", -118);
        put("Ừ", -117);
        put("Ỳ", -116);
        put("K", -115);
        put("R", -114);
        put("Z", -113);
        put("Ả", -112);
        put("Ẳ", -111);
        put("Ẩ", -110);
        put("C", -109);
        put("Ẻ", -108);
        put("Ể", -107);
        put("Ỉ", -106);
        put("Ỏ", -105);
        put("Ổ", -104);
        put("Ở", -103);
        put("Ủ", -102);
        put("Ử", -101);
        put("Ỷ", -100);
        put("L", -99);
        put("S", -98);
        // The key here is a single space character.
        put(" ", -97);
        put("Ã", -96);
        put("Ẵ", -95);
        put("Ẫ", -94);
        put("F", -93);
        put("Ẽ", -92);
        put("Ễ", -91);
        put("Ĩ", -90);
        put("Õ", -89);
        put("Ỗ", -88);
        put("Ỡ", -87);
        put("Ũ", -86);
        put("Ữ", -85);
        put("Ỹ", -84);
        put("M", -83);
        put("T", -82);
        put("^", -81);
        put("Ạ", -80);
        put("Ặ", -79);
        put("Ậ", -78);
        put("G", -77);
        put("Ẹ", -76);
        put("Ệ", -75);
        put("Ị", -74);
        put("Ọ", -73);
        put("Ộ", -72);
        put("Ợ", -71);
        put("Ụ", -70);
        put("Ự", -69);
        put("Ỵ", -68);
        put("N", -67);
        put("V", -66);
        put("~", -65);
        put("!", -64);
        put("\"", -63);
        put("#", -62);
        put("$", -61);
        put("%", -60);
        put("&", -59);
        put("'", -58);
        put("(", -57);
        put(")", -56);
        put("*", -55);
        put("+", -54);
        put(",", -53);
        put("-", -52);
        put(".", -51);
        put("/", -50);
        put("@", -49);
        // The digits 0 to 9 map in order to -48 through -39; for example, get("0") yields Integer
        // -48.
        put("0", -48);
        put("1", -47);
        put("2", -46);
        put("3", -45);
        put("4", -44);
        put("5", -43);
        put("6", -42);
        put("7", -41);
        put("8", -40);
        put("9", -39);
        put(":", -38);
        put(";", -37);
        put("<", -36);
        put("=", -35);
        put(">", -34);
        put("?", -33);
        put("│", -32);
        put("┤", -31);
        put("┐", -30);
        put("└", -29);
        put("┴", -28);
        put("┬", -27);
        put("├", -26);
        put("─", -25);
        put("┼", -24);
        put("┘", -23);
        put("┌", -22);
        put("⌐", -21);
        put("¬", -20);
        put("{", -19);
        put("|", -18);
        put("}", -17);
        put("[", -16);
        put("±", -15);
        put("≥", -14);
        put("≤", -13);
        put("]", -12);
        put("∙", -11);
        put("°", -10);
        put("≈", -9);
        put("÷", -8);
        put("Φ", -7);
        put("Σ", -6);
        put("½", -5);
        put("¾", -4);
        put("₫", -3);
        put("©", -2);
        put("®", -1);
    }
}
