/*
 * Captures the generic type List<Extension> as a Gson TypeToken, so Gson can deserialize JSON into
 * a typed list despite type erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.Extension;

/**
 * kiểu danh sách Extension
 */
public class ExtensionListTypeToken extends TypeToken<List<Extension>> {
    public final AddInvoiceFragment fragment;

    public ExtensionListTypeToken(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }
}
