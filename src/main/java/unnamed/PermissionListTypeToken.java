/*
 * Gson type token that captures the full List<PermissionEntity> type for JSON parsing, and keeps a
 * reference to its owning callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.PermissionEntity;

public class PermissionListTypeToken extends TypeToken<List<PermissionEntity>> {

    public final PermissionCallback owner;

    public PermissionListTypeToken(PermissionCallback owner) {
        this.owner = owner;
    }
}
