/*
 * Gson type token for List<PermissionEntity> that keeps the generic list type past erasure and
 * holds its owning callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.PermissionEntity;

public class LoginPermissionListTypeToken extends TypeToken<List<PermissionEntity>> {
  public final PermissionServiceCallback owner;

  public LoginPermissionListTypeToken(PermissionServiceCallback owner) {
    this.owner = owner;
  }
}
