/*
 * Serializable pair of a device ID and its approval state.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

/**
 * Mô tả: trạng thái phê duyệt của thiết bị
 */

public class ObjectDeviceState implements Serializable {

    public String deviceid;
    /**
     * Approval is kept as an int rather than a boolean, and defaults to 0 when not set.
     */
    public int isapproved;

    public String getDeviceid() {
        return deviceid;
    }

    public int getIsapproved() {
        return isapproved;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setIsapproved(int isapproved) {
        this.isapproved = isapproved;
    }
}
