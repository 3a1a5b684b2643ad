/*
 * Packs signing settings. The constructor copies the pass code and sign location from a
 * DataSignConfigResult, turns its certificate info into JSON with Gson, and reads the device ID
 * from the shared MISACache at construction time.
 */
package vn.com.cyretro.meticket.entity;

import com.google.gson.Gson;

import java.io.Serializable;

import vn.com.cyretro.meticket.common.MISACache;

public class Sign implements Serializable {
    public String CertInfo;
    public String DeviceID;
    public String EsignPassCode;
    public int SignProvider;

    public Sign(DataSignConfigResult dataSignConfigResult) {
        this.EsignPassCode = dataSignConfigResult.getPassCode();
        this.SignProvider = dataSignConfigResult.getSignLocation();
        this.CertInfo = new Gson().toJson(dataSignConfigResult.getESignCertInfo());
        this.DeviceID = MISACache.getInstance().getDeviceID();
    }
}
