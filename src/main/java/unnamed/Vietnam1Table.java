package unnamed;

import java.util.HashMap;

/**
 * TCVN 5712:1993 VN3 ("TCVN-3", the Vietnamese code page of ESC/POS printers): maps each
 * Vietnamese letter of the upper half to its signed byte code, like CharacterCodeMap. VN3 has the
 * lower-case letters with all tones plus Ă Â Ê Ô Ơ Ư Đ; upper-case letters with a tone mark are not
 * in it.
 */
public final class Vietnam1Table extends HashMap {
    /**
     * Keys are single precomposed letters. Decomposed text (a letter plus a combining mark) and
     * any letter not listed here, such as a toned capital, get null from this map. Values are
     * boxed Integers in a raw map, all within byte range, so a caller casts and then narrows them
     * to byte.
     */
    public Vietnam1Table() {
        put("Ă", -95);
        put("Â", -94);
        put("Ê", -93);
        put("Ô", -92);
        put("Ơ", -91);
        put("Ư", -90);
        put("Đ", -89);
        put("ă", -88);
        put("â", -87);
        put("ê", -86);
        put("ô", -85);
        put("ơ", -84);
        put("ư", -83);
        put("đ", -82);
        put("à", -75);
        put("ả", -74);
        put("ã", -73);
        put("á", -72);
        put("ạ", -71);
        put("ằ", -69);
        put("ẳ", -68);
        put("ẵ", -67);
        put("ắ", -66);
        put("ặ", -58);
        put("ầ", -57);
        put("ẩ", -56);
        put("ẫ", -55);
        put("ấ", -54);
        put("ậ", -53);
        put("è", -52);
        put("ẻ", -50);
        put("ẽ", -49);
        put("é", -48);
        put("ẹ", -47);
        put("ề", -46);
        put("ể", -45);
        put("ễ", -44);
        put("ế", -43);
        put("ệ", -42);
        put("ì", -41);
        put("ỉ", -40);
        put("ĩ", -36);
        put("í", -35);
        put("ị", -34);
        put("ò", -33);
        put("ỏ", -31);
        put("õ", -30);
        put("ó", -29);
        put("ọ", -28);
        put("ồ", -27);
        put("ổ", -26);
        put("ỗ", -25);
        put("ố", -24);
        put("ộ", -23);
        put("ờ", -22);
        put("ở", -21);
        put("ỡ", -20);
        put("ớ", -19);
        put("ợ", -18);
        put("ù", -17);
        put("ủ", -15);
        put("ũ", -14);
        put("ú", -13);
        put("ụ", -12);
        put("ừ", -11);
        put("ử", -10);
        put("ữ", -9);
        put("ứ", -8);
        put("ự", -7);
        put("ỳ", -6);
        put("ỷ", -5);
        put("ỹ", -4);
        put("ý", -3);
        put("ỵ", -2);
    }
}
