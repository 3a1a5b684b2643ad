/*
 * Holds the result of a login as public fields with matching getters and setters. These cover a
 * token with its type and lifetime, the error and error_description pair, and the signed-in user's
 * company, name, IDs, role field and tax code.
 */
package vn.com.cyretro.meticket.entity;

/**
 * Chứa kết quả login
 */
public class LoginResultEntity {
    /**
     * Lower-case fields with underscores keep those exact names in their getters and setters, for
     * example getAccess_token and getExpires_in.
     */
    public String access_token;
    public String token_type;
    /**
     * Stored as a long; the class does not state a unit or convert it.
     */
    public long expires_in;
    public String RollType;
    /**
     * Error fields live in the same object as the token fields, so one type can carry either
     * outcome of a login.
     */
    public String error;
    public String error_description;
    /**
     * Kept as a String here, while other entities in this package hold CompanyID as an int.
     */
    public String CompanyID;
    public String FullName;
    public String UserID;
    public String UserName;
    public String TaxCode;

    public String getAccess_token() {
        return access_token;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getFullName() {
        return FullName;
    }

    public String getRollType() {
        return RollType;
    }

    public String getTaxCode() {
        return TaxCode;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setRollType(String rollType) {
        RollType = rollType;
    }

    public void setTaxCode(String taxCode) {
        TaxCode = taxCode;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
