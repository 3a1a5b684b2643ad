/*
 * Carries the tax code, user name and password entered for a login as one Serializable object; all
 * three fields take part in Java serialization.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class LoginObject implements Serializable {
    public String taxCode;
    public String userName;
    public String password;

    /**
     * The parameter is named username but is stored in userName, which the getter and setter use.
     */
    public LoginObject(String taxCode, String username, String password) {
        this.taxCode = taxCode;
        this.userName = username;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
