/*
 * Gson type token whose subclass captures List<String>, so getType yields that parameterized type
 * for JSON parsing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class InvoiceSaleFilterTemplateListTypeToken extends TypeToken<List<String>> {

    public final TemplateListCallback owner;

    public InvoiceSaleFilterTemplateListTypeToken(TemplateListCallback owner) {
        this.owner = owner;
    }

}
