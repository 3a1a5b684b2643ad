/*
 * A Gson TypeToken that captures ArrayList<InvoiceTemplateEntity>, so the full generic list type
 * is kept for deserialization; the callback is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

public class InvoiceTemplateTypeToken extends TypeToken<ArrayList<InvoiceTemplateEntity>> {
  public final InvoiceDetailTemplateListCallback source;

  public InvoiceTemplateTypeToken(InvoiceDetailTemplateListCallback source) {
    this.source = source;
  }
}
