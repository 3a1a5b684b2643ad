package vn.com.cyretro.meticket.entity;

/**
 * Vế enity cấu hình của người dùng
 */
public class UserConfigEntity {
    public String UserID;
    /**
     * Option IDs that mark which entry holds payment or email settings; compare them against
     * OptionID.
     */
    public static final String PAYMENT_CONFIG = "VNPayMerchantInfo";//* Thông tin cấu hình thanh toán
    public static final String EMAIL_CONFIG = "EmailConfigInfo";//* Thông tin cấu hình email
    public String OptionID; //* Mã tùy chọn
    /**
     * Format depends on OptionID; it is not parsed here.
     */
    public String OptionValue; //* Giá trị tùy chọn
    public String UserOptionID;
    /**
     * Lower-case name, unlike the other fields, so its serialized key differs in style.
     */
    public String dataAdditional; //* Dữ liệu bổ sung

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String value) {
        this.UserID = value;
    }

    public String getDataAdditional() {
        return dataAdditional;
    }

    public void setDataAdditional(String dataAdditional) {
        this.dataAdditional = dataAdditional;
    }

    public String getOptionID() {
        return OptionID;
    }

    public void setOptionID(String value) {
        this.OptionID = value;
    }

    public String getOptionValue() {
        return OptionValue;
    }

    public void setOptionValue(String value) {
        this.OptionValue = value;
    }

    public String getUserOptionID() {
        return UserOptionID;
    }

    public void setUserOptionID(String value) {
        this.UserOptionID = value;
    }
}
