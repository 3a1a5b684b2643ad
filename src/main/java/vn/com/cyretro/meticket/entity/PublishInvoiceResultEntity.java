/*
 * Holds the outcome of an invoice publish call: a success flag, error text and an error code list,
 * content, a newdata string and two record counts. Its fields match ResultEntityBase except that
 * it has no data or dataAdditional fields.
 */
package vn.com.cyretro.meticket.entity;

import java.util.ArrayList;

/**
 * @description: kết quả phát hành
 */
public class PublishInvoiceResultEntity {
    /**
     * Both counts stay 0 when they are never set.
     */
    public int recordsTotal;
    public int recordsFiltered;
    public String error;
    public String content;
    public boolean success;

    public String newdata;
    /**
     * Remains null until set, so callers must check for null before iterating over it.
     */
    public ArrayList<String> errorCode;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRecordsTotal() {
        return recordsTotal;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public int getRecordsFiltered() {
        return recordsFiltered;
    }

    public void setRecordsFiltered(int recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getNewdata() {
        return newdata;
    }

    public void setNewdata(String newdata) {
        this.newdata = newdata;
    }


    public ArrayList<String> getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ArrayList<String> errorCode) {
        this.errorCode = errorCode;
    }
}
