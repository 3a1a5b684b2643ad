package vn.com.cyretro.meticket.enums;

/**
 * danh sach cac trang thai cua object
 */

public class EntityState {
    /**
     * Object states; NONE means unchanged.
     */
    public static final int NONE = 0;
    public static final int ADD = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;
}
