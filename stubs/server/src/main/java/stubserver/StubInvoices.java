// Stand-in for the app's backend, which can't be had: e-invoices (SAInvoice) with their lines,
// numbers, states and history, and the invoice templates, per company.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Invoices are JSON objects with the names of the app's InvoiceEntity, their lines in
 * ListEinvoiceDetail (EInvoiceDetail names); templates have InvoiceTemplateEntity names. Both
 * start from invoices.json and are kept per company tax code, newest invoice first. Each area's
 * handlers read and change them through the lists given here.
 */
public final class StubInvoices {
    private final StubState state;
    private final Map<String, List<JsonObject>> invoices = new HashMap<>();
    private final Map<String, List<JsonObject>> templates = new HashMap<>();

    StubInvoices(StubState state) {
        this.state = state;
        JsonObject data;
        try (InputStream in = StubInvoices.class.getResourceAsStream("/stubserver/invoices.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("stubserver/invoices.json could not be read", e);
        }
        for (Map.Entry<String, JsonElement> company : data.entrySet()) {
            if (company.getValue().isJsonObject()) {
                JsonObject c = company.getValue().getAsJsonObject();
                invoices.put(company.getKey(), objects(c, "invoices"));
                templates.put(company.getKey(), objects(c, "templates"));
            }
        }
    }

    /** The company's invoices (the live list, newest first). */
    public List<JsonObject> invoices(String companyTaxCode) {
        return invoices.computeIfAbsent(companyTaxCode, k -> new ArrayList<>());
    }

    /** The company's invoice templates (the live list). */
    public List<JsonObject> templates(String companyTaxCode) {
        return templates.computeIfAbsent(companyTaxCode, k -> new ArrayList<>());
    }

    /** The company's invoice with that RefID, or null. */
    public JsonObject invoice(String companyTaxCode, String refId) {
        for (JsonObject i : invoices(companyTaxCode)) {
            if (StubState.str(i, "RefID").equalsIgnoreCase(String.valueOf(refId))) {
                return i;
            }
        }
        return null;
    }

    /** The session company's tax code. */
    static String taxCode(StubServer.Call call) {
        return StubState.taxCode(call.session.company);
    }

    void register(StubCustomers.Registrar open, StubCustomers.Registrar auth) {
    }

    private static List<JsonObject> objects(JsonObject o, String name) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(name)) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }
}
