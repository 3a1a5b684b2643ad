/*
 * Holds a customer entity and an add flag, both public and also reached through getters and
 * setters; with only the default constructor, both start unset.
 */
package vn.com.cyretro.meticket.event;

import vn.com.cyretro.meticket.entity.CustomerEntity;

/**
 * Event lắng nghe khi thêm khách hàng xong
 */
public class OnAddUpdateCustomerDone {
    public CustomerEntity customerEntity;
    /**
     * Defaults to false, so a flag never set reads as not an add.
     */
    public boolean isAdd;

    public CustomerEntity getCustomerEntity() {
        return customerEntity;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setCustomerEntity(CustomerEntity customerEntity) {
        this.customerEntity = customerEntity;
    }
}
