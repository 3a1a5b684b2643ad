/*
 * Gson type token that captures ArrayList of InvoiceTemplateEntity so JSON arrays can be parsed
 * into that generic list; the owner field is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

public class AddInvoiceTemplateListToken extends TypeToken<ArrayList<InvoiceTemplateEntity>> {
    public final AddInvoiceTemplateResponse owner;

    public AddInvoiceTemplateListToken(AddInvoiceTemplateResponse owner) {
        this.owner = owner;
    }
}
