/*
 * Feedback request for a survey that extends BaseRequestNPS with a survey id, a device type, a
 * finish flag, contact details and a result string. Several fields start with fixed values, so a
 * request built without calling setters still sends them.
 */
package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.common.CommonEnum;

/**
 * @description: request nội dung feedback NPS
 */
public class RequestFeedbackNPS extends BaseRequestNPS {

    public String ServeyCustomID;
    /**
     * The enum's value is converted to its string form once, when the object is created.
     */
    public String DeviceType = String.valueOf(CommonEnum.NPSDeviceTypeEnum.Android_Phone.getValue());
    /**
     * Defaults to true, so the survey counts as finished unless set otherwise.
     */
    public boolean IsFinishServey = true;
    /**
     * These three contact fields start as fixed literals and are sent as they are unless replaced
     * through the setters.
     */
    public String PhoneNumber = "0123456789";
    public String Email = "sample.user@example.com";
    public String FullName = "Sample User";
    /**
     * Besides ServeyCustomID, this is the only field without a default, so it stays null until
     * set.
     */
    public String DataResult;

    public String getServeyCustomID() {
        return ServeyCustomID;
    }

    public void setServeyCustomID(String serveyCustomID) {
        ServeyCustomID = serveyCustomID;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public boolean isFinishServey() {
        return IsFinishServey;
    }

    public void setFinishServey(boolean finishServey) {
        IsFinishServey = finishServey;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getDataResult() {
        return DataResult;
    }

    public void setDataResult(String dataResult) {
        DataResult = dataResult;
    }
}
