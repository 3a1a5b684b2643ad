/*
 * Gson type token for List<String>. Subclassing captures the generic type, which getType then
 * returns for JSON conversion.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.controller.more.invoicesale.InvoiceSaleActivity;

public class StringListTypeToken extends TypeToken<List<String>> {
    public final InvoiceSaleActivity activity;

    public StringListTypeToken(InvoiceSaleActivity activity) {
        this.activity = activity;
    }
}
