package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

/**
 * Dữ liệu cho passCode và passRequirement
 */
public class PINSetting implements Serializable {
    /**
     * passCode may be set while passCodeRequiration is false; the two values are stored
     * independently.
     */
    public PINSetting(String passCode, boolean passCodeRequiration) {
        this.passCode = passCode;
        this.passCodeRequiration = passCodeRequiration;
    }

    /**
     * Mã pass
     */
    public String passCode;
    /**
     * Có yêu cầu pass hay không
     */
    public boolean passCodeRequiration;
}
