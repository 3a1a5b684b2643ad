/*
 * Gson TypeToken subclass: calling getType() on an instance gives List<PermissionEntity>. It holds
 * its PermissionCacheResponse owner.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.PermissionEntity;

public class PermissionListType extends TypeToken<List<PermissionEntity>> {
    public final PermissionCacheResponse owner;

    public PermissionListType(PermissionCacheResponse owner) {
        this.owner = owner;
    }
}
