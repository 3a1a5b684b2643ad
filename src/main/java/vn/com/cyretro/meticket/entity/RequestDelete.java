/*
 * Delete request carrying one data string, set at construction, and an entity state.
 */
package vn.com.cyretro.meticket.entity;

import java.io.Serializable;

public class RequestDelete implements Serializable {

    public String data;

    /**
     * Not a constructor argument, so it stays 0 unless setEntityState is called.
     */
    public int EntityState;

    public RequestDelete(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getEntityState() {
        return EntityState;
    }

    public void setEntityState(int entityState) {
        EntityState = entityState;
    }
}
