package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.UsedInvoice;

/**
 * Gson type of the used-invoice page returned by the report service.
 */
public class SaleInvoiceListTypeToken extends TypeToken<List<UsedInvoice>> {
    /**
     * Only a reference. The type Gson reads comes from the generic superclass.
     */
    public final UsedInvoiceListCallback owner;

    public SaleInvoiceListTypeToken(UsedInvoiceListCallback owner) {
        this.owner = owner;
    }
}
