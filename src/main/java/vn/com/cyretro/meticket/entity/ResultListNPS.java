package vn.com.cyretro.meticket.entity;

import java.util.List;

/**
 * Generic list result that API data is mapped into.
 */
public class ResultListNPS<T> {

    /**
     * Returned rows
     */
    public List<T> Data;

    /**
     * API status
     */
    public boolean Success;

    /**
     * Getter/Setter
     */
    public List<T> getData() {
        return Data;
    }

    /**
     * Success defaults to false when absent, so an omitted flag reads as failure.
     */
    public boolean isSuccess() {
        return Success;
    }

    /**
     * Stores the caller's list reference as given; later changes to that list show through here.
     */
    public void setData(List<T> data) {
        Data = data;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
