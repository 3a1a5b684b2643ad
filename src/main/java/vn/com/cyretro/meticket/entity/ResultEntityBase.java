/*
 * Generic API result holding a success flag, error text and error codes, content, data strings and
 * record counts. It has no logic beyond its accessors, which read and write the fields directly.
 */
package vn.com.cyretro.meticket.entity;

import java.util.ArrayList;

/**
 * @description: đối tượng của trả về api
 */
public class ResultEntityBase {
    /**
     * The record counts stay 0 when they are never set.
     */
    public int recordsTotal;
    public int recordsFiltered;
    /**
     * Both data and dataAdditional are plain strings, so any structure inside them has to be
     * parsed by the caller.
     */
    public String data;
    public String dataAdditional;
    public String error;
    public String content;
    public boolean success;

    /**
     * Kept as a separate string beside data; nothing here merges the two.
     */
    public String newdata;
    /**
     * Null until set, so callers must check for null before iterating over it.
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataAdditional() {
        return dataAdditional;
    }

    public void setDataAdditional(String dataAdditional) {
        this.dataAdditional = dataAdditional;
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
