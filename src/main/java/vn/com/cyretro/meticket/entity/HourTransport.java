/*
 * Holds an id, an hour string and a selected flag. The three constructors set none, two or all
 * three of these, leaving isSelect false and the strings null where they are not given.
 */
package vn.com.cyretro.meticket.entity;

public class HourTransport {
    public String id;
    /**
     * The hour is text and is never parsed here, so sorting by it compares strings, not times.
     */
    public String hour;
    public boolean isSelect;

    public String getHour() {
        return hour;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public HourTransport() {
    }

    public HourTransport(String id, String hour) {
        this.id = id;
        this.hour = hour;
    }

    public HourTransport(String id, String hour, boolean isSelect) {
        this.id = id;
        this.hour = hour;
        this.isSelect = isSelect;
    }
}
