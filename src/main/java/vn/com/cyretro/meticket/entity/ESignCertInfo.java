/*
 * Holds a signing certificate's organisation name, serial number, validity times, tax code and
 * user name as strings. DataSignConfigResult keeps one of these in its ESignCertInfo field.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class ESignCertInfo implements Serializable {

    public String AuthOrganizeName;
    public String CertificateSN;
    /**
     * The validity times are unparsed strings, so checking whether a certificate has expired
     * requires the caller to parse both in the format the source uses.
     */
    public String EffectiveTime;
    public String ExpirationTime;
    public String TaxCode;
    public String UserName;

    public String getAuthOrganizeName() {
        return AuthOrganizeName;
    }

    /**
     * The serial number is returned as text, so any leading zeros or letters in it are kept.
     */
    public String getCertificateSN() {
        return CertificateSN;
    }

    public String getEffectiveTime() {
        return EffectiveTime;
    }

    public String getExpirationTime() {
        return ExpirationTime;
    }

    public String getTaxCode() {
        return TaxCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAuthOrganizeName(String authOrganizeName) {
        AuthOrganizeName = authOrganizeName;
    }

    public void setCertificateSN(String certificateSN) {
        CertificateSN = certificateSN;
    }

    public void setEffectiveTime(String effectiveTime) {
        EffectiveTime = effectiveTime;
    }

    public void setExpirationTime(String expirationTime) {
        ExpirationTime = expirationTime;
    }

    public void setTaxCode(String taxCode) {
        TaxCode = taxCode;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
