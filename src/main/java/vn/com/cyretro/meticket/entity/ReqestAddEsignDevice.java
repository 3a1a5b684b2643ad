/*
 * Request to add a signing device, carrying a device id and two flags set by the constructor, plus
 * two fields with fixed defaults.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class ReqestAddEsignDevice implements Serializable {
    public String deviceId;
    public boolean rememberDevice;
    public boolean isApproved;
    /**
     * Neither field is set by the constructor, so every request sends these defaults unless a
     * caller changes the public fields.
     */
    public String userAgent = "1";
    public int hardwareConcurrency = 8;

    public ReqestAddEsignDevice(String deviceId, boolean rememberDevice, boolean isApproved) {
        this.deviceId = deviceId;
        this.rememberDevice = rememberDevice;
        this.isApproved = isApproved;
    }
}
