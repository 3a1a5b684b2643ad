/*
 * Holds a push notification: alert text, a data string, a type, a user id and a company id, all
 * with plain accessors.
 */
package vn.com.cyretro.meticket.entity;

/**
 * @description: đối tượng notification
 */
public class PushNotificationObject {

    /**
     * These are the known values for NotificationType; the setter does not check against them, so
     * comparing is up to the caller.
     */
    public static final String TYPE_CHANGE_PASS = "ChangePassword";
    public static final String TYPE_PUBLISH = "PublishInvoice";

    public String alert;
    /**
     * Capitalized unlike alert, with getData and setData as its accessors.
     */
    public String Data;

    public String NotificationType;
    public String UserID;

    public int CompanyID;

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String notificationType) {
        NotificationType = notificationType;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
