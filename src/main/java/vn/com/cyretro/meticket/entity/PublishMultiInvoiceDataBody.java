/*
 * Forms the request body for publishing a batch of invoices: signature data, the payload, the ids
 * as one string, a computer date, a sign date and two flags. Gson annotations fix the JSON keys of
 * signData and data, and the other fields carry no annotation.
 */
package vn.com.cyretro.meticket.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @description: thông tin về chữ ký của lô hóa đơn
 */
public class PublishMultiInvoiceDataBody {
    /**
     * The accessors for this field are named getSign and setSign, but the JSON key stays
     * "signData".
     */
    @SerializedName("signData")
    public String signData;

    @SerializedName("data")
    public String data;

    public String invDateComputer;
    /**
     * Held as a single string, so joining several ids into it is left to the caller.
     */
    public String ids;
    public String signDate;
    /**
     * Both flags default to false.
     */
    public boolean isTempData;
    public boolean notValidate;

    public PublishMultiInvoiceDataBody() {

    }

    public String getSign() {
        return signData;
    }

    public void setSign(String sign) {
        this.signData = sign;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getInvDateComputer() {
        return invDateComputer;
    }

    public void setInvDateComputer(String invDateComputer) {
        this.invDateComputer = invDateComputer;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public boolean isTempData() {
        return isTempData;
    }

    public void setTempData(boolean tempData) {
        isTempData = tempData;
    }

    public boolean isNotValidate() {
        return notValidate;
    }

    public void setNotValidate(boolean notValidate) {
        this.notValidate = notValidate;
    }
}
