/*
 * Holds one license plate with an id and a selection flag that can be toggled through setSelect.
 */
package vn.com.cyretro.meticket.entity;

/**
 * Entity biển số xe
 */
public class LicensePlate {
    public String id;
    public String license;
    public boolean isSelect;

    /**
     * Leaves id and license null until they are set.
     */
    public LicensePlate() {

    }

    /**
     * Leaves isSelect at its default false, so a plate built this way starts unselected.
     */
    public LicensePlate(String id, String license) {
        this.id = id;
        this.license = license;

    }

    public LicensePlate(String id, String license, boolean isSelect) {
        this.id = id;
        this.license = license;
        this.isSelect = isSelect;
    }

    public String getId() {
        return id;
    }

    public String getLicense() {
        return license;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
