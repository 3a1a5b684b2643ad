/*
 * Linked chain of tokens in which each token points back to the one before it, and EMPTY, with no
 * parent and zero bits, serves as a starting point. addValue and addShiftValue return a new token
 * linked after this one and leave this one unchanged, so several chains can share one prefix.
 * Subclasses write their bits through appendTo.
 */
package unnamed;

import com.google.zxing.common.BitArray;

public abstract class Token {

    public final Token parent;

    /**
     * @param parent the parent token
     */
    public Token(Token parent) {
        this.parent = parent;
    }

    public final Token getParent() {
        return parent;
    }

    public abstract void appendTo(BitArray bits, byte[] text);

    public final Token addShiftValue(int value, int bitCount) {
        return new ShiftToken(this, value, bitCount);
    }

    public final Token addValue(int value, int bitCount) {
        return new ValueToken(this, value, bitCount);
    }

    public static final Token EMPTY = new ValueToken(null, 0, 0);
}
