/*
 * Gson type token whose getType yields ArrayList<InvoiceTemplateEntity>. This lets JSON be read
 * into a typed template list despite generic erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

public class InvoiceTemplateListToken extends TypeToken<ArrayList<InvoiceTemplateEntity>> {
        public final InvoiceTemplateListCallback loader;

        public InvoiceTemplateListToken(InvoiceTemplateListCallback loader) {
            this.loader =loader;
        }
    }
