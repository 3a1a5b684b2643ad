/*
 * Holds signing settings: certificate details, credentials, server name, a numeric sign location
 * and a passcode flag. Besides the plain accessors, isSignLocation and isNeedEnterPasscode derive
 * answers from SignLocation and the other fields.
 */
package vn.com.cyretro.meticket.entity;

import vn.com.cyretro.meticket.common.MISACommon;

public class DataSignConfigResult {

    public ESignCertInfo ESignCertInfo;
    public String Email;
    public String PassCode;
    public String Password;
    public String ServerName;
    public int SignLocation;
    public boolean SignaturePassCodeRequiration;

    public vn.com.cyretro.meticket.entity.ESignCertInfo getESignCertInfo() {
        return ESignCertInfo;
    }

    public String getEmail() {
        return Email;
    }

    public String getPassCode() {
        return PassCode;
    }

    public String getPassword() {
        return Password;
    }

    public String getServerName() {
        return ServerName;
    }

    public int getSignLocation() {
        return SignLocation;
    }

    /**
     * True only when all three conditions hold. They are checked left to right, so isNullOrEmpty
     * is skipped unless SignLocation is 2. For example, location 2 with PassCode "1234" and the
     * flag true gives true, while the same with PassCode null, or with location 1, gives false.
     */
    public boolean isNeedEnterPasscode() {
        return (SignLocation == 2 && !MISACommon.isNullOrEmpty(PassCode) && SignaturePassCodeRequiration);
    }

    /**
     * Range check on the code: 1, 2 and 3 pass, while the int default 0 or any other value, such
     * as 4, returns false.
     */
    public boolean isSignLocation() {
        return SignLocation == 1 || SignLocation == 2 || SignLocation == 3;
    }

    public boolean isSignaturePassCodeRequiration() {
        return SignaturePassCodeRequiration;
    }

    public void setESignCertInfo(vn.com.cyretro.meticket.entity.ESignCertInfo ESignCertInfo) {
        this.ESignCertInfo = ESignCertInfo;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setPassCode(String passCode) {
        PassCode = passCode;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public void setSignLocation(int signLocation) {
        SignLocation = signLocation;
    }

    public void setSignaturePassCodeRequiration(boolean signaturePassCodeRequiration) {
        SignaturePassCodeRequiration = signaturePassCodeRequiration;
    }
}
