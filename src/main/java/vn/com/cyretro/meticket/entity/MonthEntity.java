/*
 * Represents one month entry with its number, display text and a selection flag.
 */
package vn.com.cyretro.meticket.entity;

/**
 * Data class cho tháng
 */
public class MonthEntity {
    public int month;
    public String display;
    public boolean isSelected;

    /**
     * The only constructor, so every instance starts with all three values supplied; there is no
     * no-argument constructor.
     */
    public MonthEntity(int month, String display, boolean isSelected) {
        this.month = month;
        this.display = display;
        this.isSelected = isSelected;
    }

    public String getDisplay() {
        return display;
    }

    public int getMonth() {
        return month;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
