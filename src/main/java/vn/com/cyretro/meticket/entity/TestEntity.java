/*
 * Same shape as ResultImageEntity, except that data is a list of InvoiceEntity rows instead of a
 * File. All members are public fields with pass-through accessors and no checks.
 */
package vn.com.cyretro.meticket.entity;

import java.util.ArrayList;

public class TestEntity {
    public String content;
    /**
     * Null until set. setData stores the caller's list itself, so edits made after the call show
     * through getData.
     */
    public ArrayList<InvoiceEntity> data;
    public String error;
    /**
     * Stored by reference in the same way, so the caller and this object share one list.
     */
    public ArrayList<String> errorCode;
    public String newdata;
    /**
     * The counts start at 0 and are not derived from the size of data; whatever is assigned is
     * what gets returned.
     */
    public int recordsFiltered;
    public int recordsTotal;
    public boolean success;

    public String getContent() {
        return this.content;
    }

    public ArrayList<InvoiceEntity> getData() {
        return this.data;
    }

    public String getError() {
        return this.error;
    }

    public ArrayList<String> getErrorCode() {
        return this.errorCode;
    }

    public String getNewdata() {
        return this.newdata;
    }

    public int getRecordsFiltered() {
        return this.recordsFiltered;
    }

    public int getRecordsTotal() {
        return this.recordsTotal;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(ArrayList<InvoiceEntity> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorCode(ArrayList<String> errorCode) {
        this.errorCode = errorCode;
    }

    public void setNewdata(String newdata) {
        this.newdata = newdata;
    }

    public void setRecordsFiltered(int recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
