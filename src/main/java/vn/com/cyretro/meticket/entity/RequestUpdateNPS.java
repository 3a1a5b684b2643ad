/*
 * Survey update request that extends BaseRequestNPS with a survey id and a device type string.
 */
package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.common.CommonEnum;

/**
 * @description: update đáng giá
 */
public class RequestUpdateNPS extends BaseRequestNPS {

    public String ServeyCustomID;

    /**
     * Same default as in RequestFeedbackNPS: the enum's value is converted to a string when the
     * object is created.
     */
    public String DeviceType = String.valueOf(CommonEnum.NPSDeviceTypeEnum.Android_Phone.getValue());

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
}
