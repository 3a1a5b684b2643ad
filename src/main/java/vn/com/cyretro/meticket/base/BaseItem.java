package vn.com.cyretro.meticket.base;

/**
 * Row of a list that mixes several row kinds; each item reports the view type of its own layout.
 */
public abstract class BaseItem {

    public boolean isSelected;

    /**
     * Rows of one kind must return the same value; it selects the layout.
     */
    public abstract int getItemViewType();

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
