/*
 * Holds four string values for one bank: its code, id, name and icon. The public fields are
 * mirrored by getters and setters that neither validate nor convert, so unset fields remain null.
 */
package vn.com.cyretro.meticket.entity;

public class BankEntity {
    public String BankCode;
    public String BankID;
    public String BankName;
    public String Icon;

    public String getBankCode() {
        return BankCode;
    }

    public String getBankID() {
        return BankID;
    }

    public String getBankName() {
        return BankName;
    }

    public String getIcon() {
        return Icon;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public void setBankID(String bankID) {
        BankID = bankID;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }
}
