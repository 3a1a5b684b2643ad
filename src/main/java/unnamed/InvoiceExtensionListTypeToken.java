/*
 * Captures the generic type List<Extension> so Gson can deserialize JSON arrays into extension
 * lists, which a plain Class object cannot express because of type erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.entity.Extension;

public class InvoiceExtensionListTypeToken extends TypeToken<List<Extension>> {
    public final InvoiceExtensionResponse extensionResponse;

    public InvoiceExtensionListTypeToken(InvoiceExtensionResponse extensionResponse) {
        this.extensionResponse = extensionResponse;
    }
}
