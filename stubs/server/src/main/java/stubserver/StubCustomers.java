// Stand-in for the app's backend, which can't be had: customers (AccountObject), items
// (InventoryItem), banks and the company registry behind the tax-code lookup.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * Customers and items are kept per company, in the company's "customers" and "inventoryItems"
 * lists of this class's own copy of data.json (CustomerEntity, InventoryItemEntity names); banks
 * ("banks", BankEntity) and the registry ("companyRegistry", CompanyByTaxCodeEntity) are shared. Codes are unique within a
 * company (any case): a second one answers success false, error DuplicateCode, with the code as
 * data. New codes count up: KH/HH followed by five digits, one past the highest in use. A customer
 * that an issued ticket or an e-invoice names (AccountObjectID), or an item that an e-invoice's line
 * names (InventoryItemID), can't be deleted (AroseInvoice).
 */
public final class StubCustomers {
    interface Registrar {
        void add(String method, String path, StubState.Handler handler);
    }

    /** One dictionary: its list in the company, key and code fields, code prefix, searched fields. */
    private static final class Kind {
        final String list;
        final String id;
        final String code;
        final String prefix;
        final String[] searched;

        Kind(String list, String id, String code, String prefix, String... searched) {
            this.list = list;
            this.id = id;
            this.code = code;
            this.prefix = prefix;
            this.searched = searched;
        }
    }

    private static final Kind CUSTOMERS = new Kind("customers", "AccountObjectID", "AccountObjectCode", "KH",
            "AccountObjectCode", "AccountObjectName", "AccountObjectTaxCode", "InvoiceReceiverMobile");
    private static final Kind ITEMS = new Kind("inventoryItems", "InventoryItemID", "InventoryItemCode", "HH",
            "InventoryItemCode", "InventoryItemName");

    private final StubState state;
    private final JsonArray banks;
    private final JsonArray registry;
    /** This class's own copy of data.json's companies, which hold the lists. */
    private final JsonArray companies;

    StubCustomers(StubState state) {
        this.state = state;
        JsonObject data = load();
        banks = data.has("banks") ? data.getAsJsonArray("banks") : new JsonArray();
        registry = data.has("companyRegistry") ? data.getAsJsonArray("companyRegistry") : new JsonArray();
        companies = data.getAsJsonArray("companies");
    }

    /** The customers a company (by tax code) has now, by code. */
    public List<JsonObject> customers(String companyTaxCode) {
        return copies(companyTaxCode, CUSTOMERS);
    }

    /** The items a company (by tax code) has now, by code. */
    public List<JsonObject> items(String companyTaxCode) {
        return copies(companyTaxCode, ITEMS);
    }

    void register(Registrar open, Registrar auth) {
        auth.add("GET", "/api/AccountObject/Get", call -> list(call, CUSTOMERS));
        auth.add("GET", "/api/AccountObject/GetNewCode", call -> newCode(call, CUSTOMERS));
        auth.add("POST", "/api/AccountObject/Insert", call -> save(call, CUSTOMERS, true));
        auth.add("POST", "/api/AccountObject/Update", call -> save(call, CUSTOMERS, false));
        auth.add("GET", "/api/InventoryItem/Get", call -> list(call, ITEMS));
        auth.add("GET", "/api/InventoryItem/GetNewCode", call -> newCode(call, ITEMS));
        auth.add("POST", "/api/InventoryItem/Insert", call -> save(call, ITEMS, true));
        auth.add("POST", "/api/InventoryItem/Update", call -> save(call, ITEMS, false));
        auth.add("POST", "/api/Dictionary/Delete", this::delete);
        auth.add("GET", "/api/bank/get", call -> new Reply(200, StubState.ok(banks)));
        open.add("GET", "/" + StubServer.TAX_CODE + "suggest", this::suggest);
    }

    /**
     * GET AccountObject/Get?start&length&accountObjectType&filter&inactive (-1: any) and
     * InventoryItem/Get?start&length&filter: rows by code whose searched fields contain the filter
     * (the app sends it encoded once more).
     */
    private Reply list(Call call, Kind kind) throws UnsupportedEncodingException {
        String key = URLDecoder.decode(nz(call.query("filter")), "UTF-8").trim().toLowerCase(Locale.ROOT);
        int type = intQuery(call, "accountObjectType", -1);
        int inactive = intQuery(call, "inactive", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : rows(call, kind)) {
            JsonObject row = e.getAsJsonObject();
            if ((type >= 0 && intOf(row, "AccountObjectType") != type)
                    || (inactive >= 0 && bool(row, "Inactive") != (inactive == 1)) || !matches(row, kind, key)) {
                continue;
            }
            found.add(row);
        }
        found.sort(Comparator.comparing(row -> str(row, kind.code).toLowerCase(Locale.ROOT)));
        int start = Math.max(0, intQuery(call, "start", 0));
        int length = intQuery(call, "length", found.size());
        JsonArray slice = new JsonArray();
        for (int i = start; i < found.size() && i < start + Math.max(0, length); i++) {
            slice.add(found.get(i));
        }
        JsonObject answer = StubState.ok(slice).getAsJsonObject();
        answer.addProperty("recordsTotal", found.size());
        return new Reply(200, answer);
    }

    /** GET AccountObject/GetNewCode, InventoryItem/GetNewCode: data is the next free code. */
    private Reply newCode(Call call, Kind kind) {
        int max = 0;
        for (JsonElement e : rows(call, kind)) {
            String code = str(e.getAsJsonObject(), kind.code);
            if (code.regionMatches(true, 0, kind.prefix, 0, kind.prefix.length())
                    && code.substring(kind.prefix.length()).matches("[0-9]{1,9}")) {
                max = Math.max(max, Integer.parseInt(code.substring(kind.prefix.length())));
            }
        }
        return new Reply(200, StubState.ok(new JsonPrimitive(String.format(Locale.ROOT, "%s%05d", kind.prefix, max + 1))));
    }

    /** POST .../Insert | Update, body AddObjectEntity whose data is the row's JSON; data is the row stored. */
    private Reply save(Call call, Kind kind, boolean insert) {
        JsonElement sent = parse(str(call.json(), "data"));
        if (!sent.isJsonObject()) {
            return new Reply(200, StubState.fail("DataHasNoValue"));
        }
        JsonObject row = sent.getAsJsonObject();
        JsonArray rows = rows(call, kind);
        JsonObject old = find(rows, kind.id, str(row, kind.id));
        if (!insert && old == null) {
            return new Reply(200, StubState.fail("NotFound"));
        }
        JsonObject sameCode = find(rows, kind.code, str(row, kind.code));
        if (sameCode != null && sameCode != old) {
            JsonObject answer = StubState.fail("DuplicateCode").getAsJsonObject();
            answer.addProperty("data", str(row, kind.code));
            return new Reply(200, answer);
        }
        String now = StubState.now();
        String user = str(call.session.user, "UserName");
        if (insert) {
            if (old != null || str(row, kind.id).isEmpty()) {
                row.addProperty(kind.id, UUID.randomUUID().toString());
            }
            row.addProperty("CreatedDate", now);
            row.addProperty("CreatedBy", user);
            rows.add(row);
        } else {
            row.add("CreatedDate", old.get("CreatedDate"));
            row.add("CreatedBy", old.get("CreatedBy"));
            rows.set(indexOf(rows, old), row);
        }
        row.add("CompanyID", call.session.company.getAsJsonObject("info").get("CompanyID"));
        row.addProperty("ModifiedDate", now);
        row.addProperty("ModifiedBy", user);
        return new Reply(200, StubState.ok(row));
    }

    /** POST Dictionary/Delete, body RequestDelete whose data is DeleteObjectEntity {EntityName, ListId, EntityKey}. */
    private Reply delete(Call call) {
        JsonElement sent = parse(str(call.json(), "data"));
        JsonObject request = sent.isJsonObject() ? sent.getAsJsonObject() : new JsonObject();
        Kind kind = "AccountObject".equalsIgnoreCase(str(request, "EntityName")) ? CUSTOMERS
                : "InventoryItem".equalsIgnoreCase(str(request, "EntityName")) ? ITEMS : null;
        if (kind == null || !request.has("ListId") || !request.get("ListId").isJsonArray()) {
            return new Reply(200, StubState.fail("EntityNotSupported"));
        }
        JsonArray rows = rows(call, kind);
        List<JsonObject> doomed = new ArrayList<>();
        for (JsonElement id : request.getAsJsonArray("ListId")) {
            JsonObject row = id.isJsonPrimitive() ? find(rows, kind.id, id.getAsString()) : null;
            if (row == null) {
                return new Reply(200, StubState.fail("NotFound"));
            }
            if (kind == CUSTOMERS && usedOnTicket(call, str(row, kind.id)) || usedOnInvoice(call, kind, str(row, kind.id))) {
                return new Reply(200, StubState.fail("AroseInvoice"));
            }
            doomed.add(row);
        }
        for (JsonObject row : doomed) {
            rows.remove(row);
        }
        return new Reply(200, StubState.ok(new JsonPrimitive(doomed.size())));
    }

    /** GET suggest?taxCode= on TAX_CODE_URL: TaxCodeResultEntity {success, data: CompanyByTaxCodeEntity}. */
    private Reply suggest(Call call) {
        JsonObject answer = new JsonObject();
        JsonObject company = find(registry, "taxCode", nz(call.query("taxCode")).trim());
        answer.addProperty("success", company != null);
        answer.add("data", company);
        return new Reply(200, answer);
    }

    /** Whether an e-invoice of the company names the customer, or one of its lines the item. */
    private boolean usedOnInvoice(Call call, Kind kind, String id) {
        for (JsonObject invoice : state.invoices.invoices(StubInvoices.taxCode(call))) {
            if (kind == CUSTOMERS && str(invoice, kind.id).equalsIgnoreCase(id)) {
                return true;
            }
            JsonElement lines = invoice.get("ListEinvoiceDetail");
            for (JsonElement line : kind == ITEMS && lines instanceof JsonArray ? lines.getAsJsonArray() : new JsonArray()) {
                if (line.isJsonObject() && str(line.getAsJsonObject(), kind.id).equalsIgnoreCase(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean usedOnTicket(Call call, String accountObjectId) {
        String companyId = companyInfo(call, "CompanyID");
        for (JsonObject t : state.tickets()) {
            if (str(t, "CompanyID").equals(companyId) && str(t, "AccountObjectID").equalsIgnoreCase(accountObjectId)) {
                return true;
            }
        }
        return false;
    }

    /** The session company's list of that kind (made empty when data.json has none). */
    private JsonArray rows(Call call, Kind kind) {
        return rows(companyInfo(call, "CompanyID"), "CompanyID", kind);
    }

    private JsonArray rows(String value, String infoField, Kind kind) {
        for (JsonElement e : companies) {
            JsonObject company = e.getAsJsonObject();
            if (str(company.getAsJsonObject("info"), infoField).equals(value)) {
                if (!company.has(kind.list)) {
                    company.add(kind.list, new JsonArray());
                }
                return company.getAsJsonArray(kind.list);
            }
        }
        throw new IllegalArgumentException("no company with " + infoField + " " + value);
    }

    private List<JsonObject> copies(String companyTaxCode, Kind kind) {
        synchronized (state) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonElement e : rows(companyTaxCode, "CompanyTaxCode", kind)) {
                copy.add(e.getAsJsonObject().deepCopy());
            }
            copy.sort(Comparator.comparing(row -> str(row, kind.code).toLowerCase(Locale.ROOT)));
            return copy;
        }
    }

    private static String companyInfo(Call call, String field) {
        return str(call.session.company.getAsJsonObject("info"), field);
    }

    private static boolean matches(JsonObject row, Kind kind, String key) {
        for (String field : kind.searched) {
            if (str(row, field).toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** First row whose field equals the value, any case; null for an empty value. */
    private static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            if (!value.isEmpty() && str(e.getAsJsonObject(), field).equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int indexOf(JsonArray rows, JsonObject row) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    private static JsonElement parse(String json) {
        try {
            return JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    private static int intQuery(Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.query(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int intOf(JsonObject o, String name) {
        return str(o, name).isEmpty() ? 0 : o.get(name).getAsInt();
    }

    private static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static JsonObject load() {
        try (InputStream in = StubCustomers.class.getResourceAsStream("/stubserver/data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("stubserver/data.json could not be read", e);
        }
    }
}
