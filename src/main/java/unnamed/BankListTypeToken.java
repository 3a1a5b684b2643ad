/*
 * Subclasses Gson's TypeToken so getType() returns the full List<BankEntity> type for
 * deserializing bank lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.BankEntity;

public class BankListTypeToken extends TypeToken<List<BankEntity>> {
    public final BankListDataCallback owner;

    public BankListTypeToken(BankListDataCallback owner) {
        this.owner = owner;
    }
}
