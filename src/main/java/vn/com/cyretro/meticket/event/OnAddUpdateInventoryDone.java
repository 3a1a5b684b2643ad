package vn.com.cyretro.meticket.event;

import vn.com.cyretro.meticket.entity.InventoryItemEntity;

/**
 * sự kiện update hàng hoá xong để load lại data
 */
public class OnAddUpdateInventoryDone {
    /**
     * Starts null; receivers must expect null if the setter was never called.
     */
    public InventoryItemEntity inventoryItemEntity;

    public InventoryItemEntity getInventoryItemEntity() {
        return inventoryItemEntity;
    }

    public void setInventoryItemEntity(InventoryItemEntity inventoryItemEntity) {
        this.inventoryItemEntity = inventoryItemEntity;
    }
}
