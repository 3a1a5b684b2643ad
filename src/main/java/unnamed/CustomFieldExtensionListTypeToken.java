/*
 * A Gson TypeToken that captures List<Extension> as its generic type for typed deserialization;
 * the owner field is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.Extension;

public class CustomFieldExtensionListTypeToken extends TypeToken<List<Extension>>
{
    public final CustomFieldCallback owner;

    public CustomFieldExtensionListTypeToken(CustomFieldCallback owner)
    {
        this.owner = owner;
    }
}
