/*
 * Request to check a device's approval status by device id, with rememberDevice starting as true.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class RequestCheckStatusApproved implements Serializable {
    public String deviceId;
    public boolean rememberDevice = true;

    public RequestCheckStatusApproved(String deviceId) {
        this.deviceId = deviceId;
    }
}
