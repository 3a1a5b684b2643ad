package vn.com.cyretro.meticket.entity;

/**
 * A way to receive the two-layer login code: type is a CommonEnum.AuthMethodEnum value, value the
 * e-mail, phone number or user name it goes to.
 */
public class AuthMethod {
    public int type;
    public String value;

    /**
     * Both values are stored unchecked.
     */
    public AuthMethod(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
