package vn.com.cyretro.meticket.customview;

/**
 * Kiểu vuốt trên viewpager
 */
public enum SwipeDirection {
    /**
     * RIGHT and LEFT name the blocked finger movement; ALL allows every swipe and NONE blocks all.
     */
    ALL, RIGHT, LEFT, NONE;
}
