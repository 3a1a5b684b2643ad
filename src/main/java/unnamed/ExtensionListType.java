/*
 * A Gson TypeToken that captures List<Extension> for JSON conversion and holds the
 * CustomFieldResponse that created it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.Extension;

public class ExtensionListType extends TypeToken<List<Extension>> {
    public final CustomFieldResponse owner;

    public ExtensionListType(CustomFieldResponse owner) {
        this.owner = owner;
    }
}
