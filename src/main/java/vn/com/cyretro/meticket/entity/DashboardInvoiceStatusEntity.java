/*
 * Holds a StatusName with two ints, StatusValue and Number, each null or 0 until set. Nothing
 * checks that the name matches StatusValue, and any int is accepted for either.
 */
package vn.com.cyretro.meticket.entity;

public class DashboardInvoiceStatusEntity {
    public int Number;
    public String StatusName;
    public int StatusValue;

    public int getNumber() {
        return Number;
    }

    public String getStatusName() {
        return StatusName;
    }

    public int getStatusValue() {
        return StatusValue;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public void setStatusValue(int statusValue) {
        StatusValue = statusValue;
    }
}
