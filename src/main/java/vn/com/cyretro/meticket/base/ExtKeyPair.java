package vn.com.cyretro.meticket.base;

/**
 * A key with a display value and a selected flag, used as one choice of a selection list. For
 * printing, the key holds the bitmap and the value is set once it has been printed.
 */
public class ExtKeyPair<T> {

    public T key;
    public String value;
    public boolean isSelected;

    /**
     * isSelected starts false; use the three-argument form to preselect a choice.
     */
    public ExtKeyPair(T key, String value) {
        this.key = key;
        this.value = value;
    }

    public ExtKeyPair(T key, String value, boolean isSelected) {
        this.key = key;
        this.value = value;
        this.isSelected = isSelected;
    }
}
