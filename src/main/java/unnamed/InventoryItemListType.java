package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.InventoryItemEntity;

/**
 * Keeps List<InventoryItemEntity> at run time for Gson; the response is only stored.
 */
public class InventoryItemListType extends TypeToken<List<InventoryItemEntity>> {
    /**
     * Only the generic superclass type reaches Gson. The response field takes no part in parsing.
     */
    public final ChooseInventoryResponse response;

    public InventoryItemListType(ChooseInventoryResponse response) {
        this.response = response;
    }
}
