package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.UserConfigEntity;

/**
 * Carries ArrayList of UserConfigEntity so Gson can read the user option list of
 * InvoiceSelectUserConfigCallback with its element type.
 */
public class ResultListTypeToken extends TypeToken<ArrayList<UserConfigEntity>> {
    /**
     * Only a subclass keeps the generic argument at runtime. The owner field plays no part in the
     * type Gson reads.
     */
    public final InvoiceSelectUserConfigCallback owner;

    public ResultListTypeToken(InvoiceSelectUserConfigCallback owner) {
        this.owner = owner;
    }
}
