/*
 * Gson type token that captures List<Extension> so the generic type survives erasure, holding the
 * owner that created it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.Extension;

public class CachedExtensionListTypeToken extends TypeToken<List<Extension>> {
  public final ExtensionOwner owner;

  public CachedExtensionListTypeToken(ExtensionOwner owner) {
    this.owner = owner;
  }
}
