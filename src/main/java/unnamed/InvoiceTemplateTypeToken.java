package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

/**
 * Subclassing TypeToken lets Gson read the ArrayList element type at runtime.
 */
public class InvoiceTemplateTypeToken extends TypeToken<ArrayList<InvoiceTemplateEntity>> {
  public final InvoiceTemplateSource source;

  public InvoiceTemplateTypeToken(InvoiceTemplateSource source) {
    this.source = source;
  }
}
