/*
 * Gson type token that captures List of InvoiceEntity so JSON arrays can be parsed into it; owner
 * is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.InvoiceEntity;

public class InvoiceListToken extends TypeToken<List<InvoiceEntity>> {
    public final Object owner;

    public InvoiceListToken(Object owner) {
        this.owner = owner;
    }
}
