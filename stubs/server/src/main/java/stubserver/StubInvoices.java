// Stand-in for the app's backend, which can't be had: e-invoices (SAInvoice) with their lines,
// numbers, states and history, and the invoice templates, per company.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * Invoices are JSON objects with the names of the app's InvoiceEntity, their lines in
 * ListEinvoiceDetail (EInvoiceDetail names); templates have InvoiceTemplateEntity names. Both
 * start from invoices.json and are kept per company tax code, newest invoice first. Each area's
 * handlers read and change them through the lists given here.
 *
 * SAInvoice/Get lists the sale invoices, GetOutWardList the stock-out ones (InvTypeCode 03XKNB,
 * 04HGDL), by voucher date (RefDate) within fromDate..toDate, each status filter a comma list of
 * codes. Insert keeps the invoice and its lines as sent, as an unpublished root (EInvoiceStatus 1);
 * Update changes only an unpublished one; ReplaceInvoice / AuditInvoice make a new unpublished
 * invoice (EInvoiceStatus 3 / 4, Org* naming the source) from a published one: a removed one
 * (EInvoiceStatus 2) is replaced, a standing one adjusted, each once. Only an unpublished invoice
 * can be deleted. Each of these calls that succeeds is entered in the invoice's history (for
 * ReplaceInvoice / AuditInvoice, the source's too) under the action name the app matches.
 */
public final class StubInvoices {
    final StubState state;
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
        auth.add("GET", "/api/SAInvoice/Get", call -> list(call, false));
        auth.add("GET", "/api/SAInvoice/GetOutWardList", call -> list(call, true));
        auth.add("GET", "/api/SAInvoice/Get/{id}", this::detail);
        auth.add("GET", "/api/Dictionary/GetListTemplate", call -> StubState.reply(StubState.ok(live(templates(taxCode(call))))));
        auth.add("GET", "/api/SAInvoice/GetInvoiceTemplateRate", this::templateRates);
        auth.add("GET", "/api/Dictionary/GetTemplateByInvNo", this::extensions);
        auth.add("GET", "/api/iptemplate/thumbnail", call -> Reply.file("image/png", Base64.getDecoder().decode(PNG)));
        auth.add("GET", "/api/SAInvoice/GetEinvoiceReplaceOfEinvoice", call -> successor(call, 3));
        auth.add("GET", "/api/SAInvoice/GetAuditInvoiceOfInvoice", call -> successor(call, 4));
        auth.add("POST", "/api/SAInvoice/Insert", this::insert);
        auth.add("POST", "/api/SAInvoice/InsertOutWard", this::insert);
        auth.add("POST", "/api/SAInvoice/Update", this::update);
        auth.add("POST", "/api/SAInvoice/UpdateOutWardEinvoice", this::update);
        auth.add("POST", "/api/SAInvoice/ReplaceInvoice", call -> derive(call, 3));
        auth.add("POST", "/api/SAInvoice/AuditInvoice", call -> derive(call, 4));
        auth.add("DELETE", "/api/SAInvoice/Delete/{id}", this::delete);
        auth.add("GET", "/api/AccountObject/Get/{id}", this::customer);
    }

    /** GET AccountObject/Get/{id}: the invoice's customer (CustomerEntity), for the add and detail screens. */
    private Reply customer(Call call) {
        String id = call.path.substring(call.path.lastIndexOf('/') + 1);
        for (JsonObject c : state.customers.customers(taxCode(call))) {
            if (StubState.str(c, "AccountObjectID").equalsIgnoreCase(id)) {
                return StubState.reply(StubState.ok(c));
            }
        }
        return StubState.reply(StubState.fail("NotFound"));
    }

    /** A 1x1 white PNG: the template thumbnail. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC";

    private static boolean isStock(JsonObject invoice) {
        String type = StubState.str(invoice, "InvTypeCode");
        return "03XKNB".equalsIgnoreCase(type) || "04HGDL".equalsIgnoreCase(type);
    }

    /** True when no codes are given, or the field's code is one of them. */
    private static boolean among(Call call, String query, JsonObject invoice, String field) {
        List<String> codes = StubState.ids(call.query(query));
        return codes.isEmpty() || codes.contains(String.valueOf((int) StubState.num(invoice, field)));
    }

    /**
     * GET SAInvoice/Get and GetOutWardList ?start&length&sort&fromDate&toDate&publishStatus&invoiceStatus
     * &sendInvoiceStatus&paymentStatus (sale) / invoiceTypeStatus (stock: 1 internal, 2 agency) &filter.
     */
    private Reply list(Call call, boolean stock) throws Exception {
        String from = StubState.day(call.query("fromDate"));
        String to = StubState.day(call.query("toDate"));
        String key = StubState.lower(URLDecoder.decode(StubState.nz(call.query("filter")), "UTF-8"));
        List<String> types = StubState.ids(call.query("invoiceTypeStatus"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : invoices(taxCode(call))) {
            String day = StubState.day(StubState.str(i, "RefDate"));
            if (isStock(i) != stock || (from != null && day != null && day.compareTo(from) < 0)
                    || (to != null && day != null && day.compareTo(to) > 0)
                    || !among(call, "publishStatus", i, "PublishStatus") || !among(call, "invoiceStatus", i, "EInvoiceStatus")
                    || !among(call, "sendInvoiceStatus", i, "SendInvoiceStatus") || !among(call, "paymentStatus", i, "PaymentStatus")
                    || (!types.isEmpty() && !types.contains("03XKNB".equalsIgnoreCase(StubState.str(i, "InvTypeCode")) ? "1" : "2"))) {
                continue;
            }
            String text = StubState.lower(StubState.str(i, "InvNo") + "\n" + StubState.str(i, "AccountObjectName") + "\n"
                    + StubState.str(i, "AccountObjectTaxCode") + "\n" + StubState.str(i, "ReceiverName"));
            if (key.isEmpty() || text.contains(key)) {
                rows.add(i);
            }
        }
        return StubState.reply(StubState.page(rows, call));
    }

    /** GET SAInvoice/Get/{id}: InvoiceDetailEntity {Einvoice, EinvoiceDetails}. */
    private Reply detail(Call call) {
        JsonObject invoice = invoice(taxCode(call), call.path.substring(call.path.lastIndexOf('/') + 1));
        if (invoice == null) {
            return StubState.reply(StubState.fail("NotFound"));
        }
        JsonObject answer = new JsonObject();
        answer.add("Einvoice", invoice);
        answer.add("EinvoiceDetails", invoice.has("ListEinvoiceDetail") ? invoice.get("ListEinvoiceDetail") : new JsonArray());
        return StubState.reply(StubState.ok(answer));
    }

    private static JsonArray live(List<JsonObject> templates) {
        JsonArray list = new JsonArray();
        for (JsonObject t : templates) {
            if (!StubState.bool(t, "IsDeleted")) {
                list.add(t);
            }
        }
        return list;
    }

    /** GET SAInvoice/GetInvoiceTemplateRate: the templates that allow lines of several VAT rates (AllowMultiVATRate). */
    private Reply templateRates(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : live(templates(taxCode(call)))) {
            JsonObject t = e.getAsJsonObject();
            if (StubState.bool(t, "AllowMultiVATRate")) {
                JsonObject rate = new JsonObject();
                rate.addProperty("InvoiceTemplateRateID", StubState.str(t, "IPTemplateID"));
                rate.addProperty("InvoiceTemplateID", StubState.str(t, "IPTemplateID"));
                rate.addProperty("EInvoiceTemplateID", StubState.str(t, "EinvoiceTemplateID"));
                rate.addProperty("CompanyID", (int) StubState.num(t, "CompanyID"));
                rate.addProperty("InvTemplateNo", StubState.str(t, "InvTemplateNo"));
                rate.addProperty("InvSeries", StubState.str(t, "InvSeries"));
                list.add(rate);
            }
        }
        return StubState.reply(StubState.ok(list));
    }

    /** GET Dictionary/GetTemplateByInvNo?invTemplateNo: the template's extra fields (Extension list) in content. */
    private Reply extensions(Call call) {
        JsonArray fields = new JsonArray();
        for (JsonObject t : templates(taxCode(call))) {
            if (StubState.str(t, "InvTemplateNo").equalsIgnoreCase(StubState.nz(call.query("invTemplateNo"))) && t.has("Extensions")) {
                fields = t.getAsJsonArray("Extensions");
                break;
            }
        }
        JsonObject answer = StubState.ok(null).getAsJsonObject();
        answer.addProperty("content", StubState.GSON.toJson(fields));
        return StubState.reply(answer);
    }

    /** GET GetEinvoiceReplaceOfEinvoice / GetAuditInvoiceOfInvoice ?refID: the invoice replacing (3) or adjusting (4) it, or data null. */
    private Reply successor(Call call, int status) {
        JsonObject found = successor(call, status, StubState.nz(call.query("refID"))).deepCopy();
        if (found.size() > 0 && StubState.str(found, "InvNo").isEmpty()) {
            // a draft has no number yet: the server says so in angle brackets, which the app strips
            found.addProperty("InvNo", "<Not numbered yet>");
        }
        return StubState.reply(StubState.ok(found.size() == 0 ? JsonNull.INSTANCE : found));
    }

    private JsonObject successor(Call call, int status, String refId) {
        for (JsonObject i : invoices(taxCode(call))) {
            if (StubState.str(i, "OrgRefID").equalsIgnoreCase(refId) && (int) StubState.num(i, "EInvoiceStatus") == status) {
                return i;
            }
        }
        return new JsonObject();
    }

    /** The lines sent (detail), those marked deleted (EntityState 3) left out, numbered for the invoice. */
    private static JsonArray lines(JsonObject body, String refId) {
        JsonElement sent = StubState.parse(StubState.str(body, "detail"));
        JsonArray lines = new JsonArray();
        if (sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                if ((int) StubState.num(line, "EntityState") == 3) {
                    continue;
                }
                line.addProperty("RefID", refId);
                if (StubState.str(line, "RefDetailID").isEmpty()) {
                    line.addProperty("RefDetailID", UUID.randomUUID().toString());
                }
                line.addProperty("EntityState", 0);
                lines.add(line);
            }
        }
        return lines;
    }

    /** A new invoice from the body: unpublished, not sent, no number yet. */
    private JsonObject create(Call call, JsonObject body, String refId) {
        JsonObject invoice = StubState.object(StubState.str(body, "data"));
        invoice.addProperty("RefID", refId);
        invoice.add("ListEinvoiceDetail", lines(body, refId));
        invoice.addProperty("PublishStatus", 0);
        invoice.addProperty("SendInvoiceStatus", 0);
        invoice.add("InvNo", JsonNull.INSTANCE);
        invoice.add("TransactionID", JsonNull.INSTANCE);
        invoice.addProperty("CompanyID", StubState.companyId(call.session.company));
        invoice.addProperty("CompanyTaxCode", taxCode(call));
        invoice.addProperty("IsDelete", 0);
        invoice.addProperty("EditVersion", 1);
        invoice.addProperty("EntityState", 0);
        if (StubState.str(invoice, "RefDate").isEmpty()) {
            invoice.addProperty("RefDate", StubState.now());
        }
        invoices(taxCode(call)).add(0, invoice);
        return invoice;
    }

    /** POST SAInvoice/Insert and InsertOutWard {data, detail[, invoiceDelivery]}: the saved invoice. */
    private Reply insert(Call call) {
        JsonObject body = call.json();
        String refId = StubState.str(StubState.object(StubState.str(body, "data")), "RefID");
        if (refId.isEmpty() || invoice(taxCode(call), refId) != null) {
            refId = UUID.randomUUID().toString();
        }
        JsonObject invoice = create(call, body, refId);
        invoice.addProperty("EInvoiceStatus", 1);
        state.log(invoice, call.session, StubState.TICKET_LOG, "Thêm", "Thêm hóa đơn");
        return StubState.reply(StubState.ok(invoice));
    }

    /** POST SAInvoice/Update and UpdateOutWardEinvoice: an unpublished invoice takes what was sent. */
    private Reply update(Call call) {
        JsonObject body = call.json();
        JsonObject sent = StubState.object(StubState.str(body, "data"));
        JsonObject invoice = invoice(taxCode(call), StubState.str(sent, "RefID"));
        if (invoice == null) {
            return StubState.reply(StubState.fail("NotFound"));
        }
        if ((int) StubState.num(invoice, "PublishStatus") != 0) {
            return StubState.reply(StubState.fail("InvoicePublished"));
        }
        for (String kept : new String[]{"PublishStatus", "SendInvoiceStatus", "EInvoiceStatus", "InvNo", "TransactionID",
                "CompanyID", "CompanyTaxCode", "RefDate", "CreatedBy", "CreatedDate", "OrgRefID"}) {
            sent.add(kept, invoice.has(kept) ? invoice.get(kept) : JsonNull.INSTANCE);
        }
        sent.addProperty("EditVersion", (int) StubState.num(invoice, "EditVersion") + 1);
        sent.add("ListEinvoiceDetail", lines(body, StubState.str(invoice, "RefID")));
        for (String name : new ArrayList<>(invoice.keySet())) {
            invoice.remove(name);
        }
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            invoice.add(e.getKey(), e.getValue());
        }
        state.log(invoice, call.session, StubState.TICKET_LOG, "Sửa", "Sửa hóa đơn");
        return StubState.reply(StubState.ok(invoice));
    }

    /**
     * POST SAInvoice/ReplaceInvoice (3) and AuditInvoice (4): data is the published source invoice
     * as changed; a new invoice with new lines is made from it and names the source in Org*.
     */
    private Reply derive(Call call, int status) {
        JsonObject body = call.json();
        JsonObject source = invoice(taxCode(call), StubState.str(StubState.object(StubState.str(body, "data")), "RefID"));
        if (source == null) {
            return StubState.reply(StubState.fail("NotFound"));
        }
        // a published invoice is replaced once it has been removed (2), adjusted while it stands; once each
        if ((int) StubState.num(source, "PublishStatus") != 3 || ((int) StubState.num(source, "EInvoiceStatus") == 2) != (status == 3)
                || StubState.str(successor(call, status, StubState.str(source, "RefID")), "RefID").length() > 0) {
            return StubState.reply(StubState.fail("InvalidInvoiceStatus"));
        }
        JsonObject invoice = create(call, body, UUID.randomUUID().toString());
        for (JsonElement line : invoice.getAsJsonArray("ListEinvoiceDetail")) {
            line.getAsJsonObject().addProperty("RefDetailID", UUID.randomUUID().toString());
        }
        invoice.addProperty("EInvoiceStatus", status);
        invoice.addProperty("RefDate", StubState.now());
        invoice.addProperty("InvDate", StubState.now());
        invoice.addProperty("OrgRefID", StubState.str(source, "RefID"));
        invoice.add("OrgInvNo", source.get("InvNo"));
        invoice.add("OrgInvDate", source.get("InvDate"));
        invoice.add("OrgInvTemplateNo", source.get("InvTemplateNo"));
        invoice.add("OrgInvSeries", source.get("InvSeries"));
        invoice.add("OrgTransactionID", source.get("TransactionID"));
        String action = status == 3 ? "Thay thế hóa đơn" : "Điều chỉnh hóa đơn";
        state.log(invoice, call.session, StubState.TICKET_LOG, action, action + " số " + StubState.str(source, "InvNo"));
        state.log(source, call.session, StubState.TICKET_LOG, action, (status == 3 ? "Được thay thế" : "Được điều chỉnh") + " bởi hóa đơn mới");
        return StubState.reply(StubState.ok(invoice));
    }

    /** DELETE SAInvoice/Delete/{id}: only an unpublished invoice goes. */
    private Reply delete(Call call) {
        JsonObject invoice = invoice(taxCode(call), call.path.substring(call.path.lastIndexOf('/') + 1));
        if (invoice == null) {
            return StubState.reply(StubState.fail("NotFound"));
        }
        if ((int) StubState.num(invoice, "PublishStatus") != 0) {
            return StubState.reply(StubState.fail("InvoicePublished"));
        }
        invoices(taxCode(call)).remove(invoice);
        return StubState.reply(StubState.ok(new com.google.gson.JsonPrimitive(true)));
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
