package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.UserConfigEntity;

/**
 * Carries ArrayList of UserConfigEntity so Gson can read the user option list of
 * UserConfigCallback2 with its element type.
 */
public class ResultListTypeToken extends TypeToken<ArrayList<UserConfigEntity>> {
    public final UserConfigCallback2 owner;

    public ResultListTypeToken(UserConfigCallback2 owner) {
        this.owner = owner;
    }
}
