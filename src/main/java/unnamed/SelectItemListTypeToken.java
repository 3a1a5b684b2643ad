/*
 * Gson TypeToken subclass that captures the full generic type List<SelectItem>, so Gson can
 * deserialize JSON arrays into SelectItem lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.GridItem;
import vn.com.cyretro.meticket.entity.SelectItem;

public class SelectItemListTypeToken extends TypeToken<List<SelectItem>> {
    public final GridItem gridItem;

    public SelectItemListTypeToken(GridItem gridItem) {
        this.gridItem = gridItem;
    }
}
