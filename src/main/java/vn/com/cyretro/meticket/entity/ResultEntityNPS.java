/*
 * Minimal result holder with one data string and a success flag, exposed through getData/setData
 * and isSuccess/setSuccess.
 */
package vn.com.cyretro.meticket.entity;

/**
 * @description: result entity nps
 */
public class ResultEntityNPS {
    public String Data;
    public boolean Success;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
