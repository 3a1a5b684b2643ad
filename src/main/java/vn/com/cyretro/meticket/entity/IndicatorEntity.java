package vn.com.cyretro.meticket.entity;

/**
 * One page dot of a pager indicator; the dot of the current page is selected.
 */
public class IndicatorEntity {
    /**
     * This is false for a new dot until setSelected(true).
     */
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
