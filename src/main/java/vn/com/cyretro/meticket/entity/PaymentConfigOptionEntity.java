/*
 * Carries one payment configuration record for a company: identifiers for the app, company,
 * service and branch, the pay type, merchant and terminal details, and two vnp_-prefixed values.
 * It is a plain holder with public fields and matching getters and setters. No constructor is
 * declared, so the strings start null and CompanyID starts at 0 until they are set.
 */
package vn.com.cyretro.meticket.entity;

public class PaymentConfigOptionEntity {
    /**
     * This is the only numeric field; every other value, IsBranchOption included, is a String.
     */
    public int CompanyID;
    public String AppId;
    public String CompanyCode;
    public String ServiceCode;
    public String PayType;
    public String MerchantCode;
    public String TerminalId;
    public String TerminalName;
    public String MerchantType;
    public String MerchantName;
    public String BranchID;
    /**
     * Held as a String rather than a boolean, so its value is passed through as text and nothing
     * here interprets it.
     */
    public String IsBranchOption;
    public String vnp_TmnCode;
    /**
     * Stored and returned unchanged; no method here transforms or clears it.
     */
    public String vnp_HashSecret;

    /**
     * Every accessor is a direct read or write with no validation, so null or empty strings are
     * accepted.
     */
    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public void setServiceCode(String serviceCode) {
        ServiceCode = serviceCode;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getMerchantCode() {
        return MerchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        MerchantCode = merchantCode;
    }

    public String getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(String terminalId) {
        TerminalId = terminalId;
    }

    public String getTerminalName() {
        return TerminalName;
    }

    public void setTerminalName(String terminalName) {
        TerminalName = terminalName;
    }

    public String getMerchantType() {
        return MerchantType;
    }

    public void setMerchantType(String merchantType) {
        MerchantType = merchantType;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public String getIsBranchOption() {
        return IsBranchOption;
    }

    public void setIsBranchOption(String isBranchOption) {
        IsBranchOption = isBranchOption;
    }

    public String getVnp_TmnCode() {
        return vnp_TmnCode;
    }

    public void setVnp_TmnCode(String vnp_TmnCode) {
        this.vnp_TmnCode = vnp_TmnCode;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String getVnp_HashSecret() {
        return vnp_HashSecret;
    }

    public void setVnp_HashSecret(String vnp_HashSecret) {
        this.vnp_HashSecret = vnp_HashSecret;
    }
}
