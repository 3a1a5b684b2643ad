/*
 * Ties a device token string to a user id and a company id, with an int device type code whose
 * values are not defined here. The fields are public and the accessors add no checks.
 */
package vn.com.cyretro.meticket.entity;

public class DeviceInfo {
    public String CompanyID;
    public String DeviceTokenID;
    public int DeviceType;
    public String UserID;

    public String getCompanyID() {
        return CompanyID;
    }

    public String getDeviceTokenID() {
        return DeviceTokenID;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public String getUserID() {
        return UserID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setDeviceTokenID(String deviceTokenID) {
        DeviceTokenID = deviceTokenID;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
