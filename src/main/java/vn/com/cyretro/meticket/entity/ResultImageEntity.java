/*
 * Holds one result whose payload is a File, together with a success flag, error text and error
 * codes, content text and two record counts. Every member is a public field with a getter and
 * setter that pass values through unchanged and check nothing.
 */
package vn.com.cyretro.meticket.entity;

import java.io.File;
import java.util.ArrayList;

public class ResultImageEntity {
    public String content;
    /**
     * Null until set; getData returns this same File reference.
     */
    public File data;
    public String error;
    /**
     * setErrorCode keeps the caller's list itself, not a copy, so later edits to that list show
     * through getErrorCode.
     */
    public ArrayList<String> errorCode;
    public String newdata;
    /**
     * Both counts are plain ints that start at 0, and nothing ties one to the other, so
     * recordsFiltered may exceed recordsTotal.
     */
    public int recordsFiltered;
    public int recordsTotal;
    public boolean success;

    public String getContent() {
        return this.content;
    }

    public File getData() {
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

    public void setData(File file) {
        this.data = file;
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
