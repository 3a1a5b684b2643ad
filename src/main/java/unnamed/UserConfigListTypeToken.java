/*
 * A Gson TypeToken that captures the ArrayList<UserConfigEntity> generic type, so JSON can be
 * parsed into a typed list of user configs.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.UserConfigEntity;

public class UserConfigListTypeToken extends TypeToken<ArrayList<UserConfigEntity>> {
    public final UserConfigHolder host;

    public UserConfigListTypeToken(UserConfigHolder host) {
        this.host = host;
    }
}
