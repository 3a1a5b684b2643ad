/*
 * Subclassing TypeToken keeps the generic type List<InventoryItemEntity> at runtime so Gson can
 * build typed lists from it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.InventoryItemEntity;

public class InventoryItemListTypeToken extends TypeToken<List<InventoryItemEntity>> {
	public final InventoryHolder holder;

	public InventoryItemListTypeToken(InventoryHolder holder) {
		this.holder = holder;
	}
}
