// Stand-in for the app's backend, which can't be had: removing a published e-invoice, its PDF
// (preview, download, conversion to paper), and the used-invoice report with its lookup link.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * Works on the invoices of {@link StubInvoices} (InvoiceEntity names). A removal sets
 * EInvoiceStatus 2 with DeletedDate and DeletedReason; only a published invoice (PublishStatus 3)
 * not removed yet can be removed, and the removal with its reason is entered in its history. Each
 * conversion to paper adds one to ConvertTimes. PDFs hold one page per invoice: seller, numbers, customer, lines and totals. The report lists the numbers used
 * (published invoices, removed ones too unless isLoadCancelInvoice is false) whose InvDate falls in
 * the period, by template, series and number. A lookup link given by ShowInvoiceByTranstionID
 * opens the invoice's PDF without a session, as the public lookup site does.
 */
public final class StubInvoiceDocs {
    private final StubInvoices invoices;
    /** TransactionID to the tax code of the company whose invoice a lookup link names. */
    private final Map<String, String> links = new HashMap<>();

    StubInvoiceDocs(StubInvoices invoices) {
        this.invoices = invoices;
    }

    void register(StubCustomers.Registrar open, StubCustomers.Registrar auth) {
        auth.add("POST", "/api/SAInvoice/RemoveInvoice", this::remove);
        auth.add("GET", "/api/Handler/DownloadHandler.ashx", this::download);
        auth.add("GET", "/api/einvoice/preview", this::preview);
        auth.add("POST", "/api/Report/GetIPUsedAmount", this::usedReport);
        auth.add("GET", "/api/Report/GetListInvTemplateNoAndInvSeries", this::usedTemplates);
        auth.add("GET", "/api/Report/ShowInvoiceByTranstionID", this::lookupLink);
        open.add("GET", "/" + StubServer.PREVIEW + "tra-cuu//downloadhandler.ashx", this::lookup);
    }

    /** POST SAInvoice/RemoveInvoice, body RemoveInvoiceBodyEntity {data: InvoiceEntity JSON text, fileName, fileContent}. */
    private Reply remove(Call call) {
        JsonObject sent = StubState.object(StubState.str(call.json(), "data"));
        JsonObject invoice = invoices.invoice(StubInvoices.taxCode(call), StubState.str(sent, "RefID"));
        if (invoice == null) {
            return StubState.reply(StubState.fail("InvoiceNotFound"));
        }
        if (StubState.num(invoice, "PublishStatus") != 3 || StubState.num(invoice, "EInvoiceStatus") == 2) {
            return StubState.reply(StubState.fail("InvalidInvoiceStatus"));
        }
        if (StubState.str(sent, "DeletedReason").trim().isEmpty()) {
            return StubState.reply(StubState.fail("DeletedReasonRequired"));
        }
        String date = StubState.str(sent, "DeletedDate");
        invoice.addProperty("EInvoiceStatus", 2);
        invoice.addProperty("DeletedDate", StubState.parseDate(date) == null ? StubState.now() : date);
        invoice.addProperty("DeletedReason", StubState.str(sent, "DeletedReason"));
        invoice.addProperty("ModifiedDate", StubState.now());
        invoices.state.log(invoice, call.session, StubState.TICKET_LOG, "Xóa bỏ hóa đơn", "Lý do: " + StubState.str(sent, "DeletedReason"));
        return StubState.reply(StubState.ok(invoice));
    }

    /**
     * GET Handler/DownloadHandler.ashx?ListID=a;b;&IsConvertToPaper=1&Changger&ConvertDate: the
     * paper copies (published, not removed invoices only; ConvertTimes goes up by one each); without
     * IsConvertToPaper (download, t=5): the invoices' PDF.
     */
    private Reply download(Call call) {
        boolean paper = "1".equals(call.query("IsConvertToPaper"));
        List<List<String>> pages = new ArrayList<>();
        for (String refId : StubState.ids(call.query("ListID"))) {
            JsonObject invoice = invoices.invoice(StubInvoices.taxCode(call), refId);
            if (invoice == null || paper && (StubState.num(invoice, "PublishStatus") != 3 || StubState.num(invoice, "EInvoiceStatus") == 2)) {
                continue;
            }
            List<String> lines = lines(invoice, call.session.company);
            if (paper) {
                invoice.addProperty("ConvertTimes", (int) StubState.num(invoice, "ConvertTimes") + 1);
                lines.add("HOA DON CHUYEN DOI TU HOA DON DIEN TU");
                lines.add("Người chuyển đổi: " + StubState.nz(call.query("Changger")) + "  Ngày chuyển đổi: " + StubState.nz(call.query("ConvertDate")));
            }
            pages.add(lines);
        }
        return pages.isEmpty() ? StubState.reply(StubState.fail("InvoiceNotFound")) : Reply.file("application/pdf", StubState.pdf(pages));
    }

    /** GET einvoice/preview?refID= : the PDF of any invoice of the company, draft too. */
    private Reply preview(Call call) {
        JsonObject invoice = invoices.invoice(StubInvoices.taxCode(call), call.query("refID"));
        return invoice == null ? StubState.reply(StubState.fail("InvoiceNotFound"))
                : Reply.file("application/pdf", StubState.pdf(Collections.singletonList(lines(invoice, call.session.company))));
    }

    /**
     * POST Report/GetIPUsedAmount, body RequestUsedInvoice {length, start, paramReport: ParamReport
     * JSON text (FromDate, ToDate yyyy-MM-dd; ListInvTemplate "No,Series"; SearchKey;
     * isLoadCancelInvoice)}: one UsedInvoice row per number used, with recordsTotal.
     */
    private Reply usedReport(Call call) {
        JsonObject body = call.json();
        JsonObject param = StubState.object(StubState.str(body, "paramReport"));
        String from = StubState.nz(StubState.day(StubState.str(param, "FromDate")));
        String to = StubState.nz(StubState.day(StubState.str(param, "ToDate")));
        boolean withRemoved = !param.has("isLoadCancelInvoice") || StubState.bool(param, "isLoadCancelInvoice");
        String key = StubState.lower(StubState.str(param, "SearchKey"));
        Set<String> templates = new LinkedHashSet<>();
        JsonElement listed = param.get("ListInvTemplate");
        for (JsonElement e : listed != null && listed.isJsonArray() ? listed.getAsJsonArray() : new JsonArray()) {
            if (e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) {
                templates.add(StubState.lower(e.getAsString()));
            }
        }
        List<JsonObject> used = new ArrayList<>();
        for (JsonObject i : invoices.invoices(StubInvoices.taxCode(call))) {
            String day = StubState.day(StubState.str(i, "InvDate"));
            if (StubState.num(i, "PublishStatus") != 3 || day == null || day.compareTo(from) < 0 || day.compareTo(to) > 0
                    || !withRemoved && StubState.num(i, "EInvoiceStatus") == 2
                    || !templates.isEmpty() && !templates.contains(StubState.lower(StubState.str(i, "InvTemplateNo") + "," + StubState.str(i, "InvSeries")))) {
                continue;
            }
            if (!key.isEmpty() && !StubState.lower(StubState.str(i, "InvNo") + " " + StubState.str(i, "AccountObjectName") + " "
                    + StubState.str(i, "AccountObjectTaxCode") + " " + StubState.str(i, "TransactionID")).contains(key)) {
                continue;
            }
            used.add(i);
        }
        used.sort(Comparator.comparing((JsonObject i) -> StubState.str(i, "InvTemplateNo"))
                .thenComparing(i -> StubState.str(i, "InvSeries")).thenComparing(i -> StubState.str(i, "InvNo")));
        int start = Math.max(0, (int) StubState.num(body, "start"));
        int length = body.has("length") ? (int) StubState.num(body, "length") : used.size();
        JsonArray rows = new JsonArray();
        for (int n = start; n < used.size() && n < start + length; n++) {
            rows.add(row(used.get(n), n + 1));
        }
        JsonObject answer = StubState.ok(rows).getAsJsonObject();
        answer.addProperty("recordsTotal", used.size());
        return StubState.reply(answer);
    }

    /** GET Report/GetListInvTemplateNoAndInvSeries: the company's templates as "No - Series", each once. */
    private Reply usedTemplates(Call call) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject t : invoices.templates(StubInvoices.taxCode(call))) {
            names.add(StubState.str(t, "InvTemplateNo") + " - " + StubState.str(t, "InvSeries"));
        }
        JsonArray list = new JsonArray();
        names.forEach(list::add);
        return StubState.reply(StubState.ok(list));
    }

    /** GET Report/ShowInvoiceByTranstionID?transtionID= : the lookup site's address of the invoice's PDF. */
    private Reply lookupLink(Call call) {
        String id = StubState.nz(call.query("transtionID"));
        if (byTransaction(StubInvoices.taxCode(call), id) == null) {
            return StubState.reply(StubState.fail("InvoiceNotFound"));
        }
        links.put(id, StubInvoices.taxCode(call));
        String url = "http://" + call.header("Host") + "/" + StubServer.PREVIEW + "tra-cuu//downloadhandler.ashx?type=pdf&code=" + id + "&Viewer=1&ext=pdf";
        return StubState.reply(StubState.ok(new JsonPrimitive(url)));
    }

    /** GET tra-cuu//downloadhandler.ashx?code= on the lookup host (no session): the PDF a lookup link names. */
    private Reply lookup(Call call) {
        String id = StubState.nz(call.query("code"));
        JsonObject invoice = links.containsKey(id) ? byTransaction(links.get(id), id) : null;
        return invoice == null ? new Reply(404, StubState.fail("InvoiceNotFound"))
                : Reply.file("application/pdf", StubState.pdf(Collections.singletonList(lines(invoice, null))));
    }

    private JsonObject byTransaction(String taxCode, String transactionId) {
        for (JsonObject i : invoices.invoices(taxCode)) {
            if (!transactionId.isEmpty() && transactionId.equalsIgnoreCase(StubState.str(i, "TransactionID"))) {
                return i;
            }
        }
        return null;
    }

    /** A UsedInvoice row of the report. */
    private static JsonObject row(JsonObject i, int sortOrder) {
        JsonObject r = new JsonObject();
        for (String name : new String[]{"AccountObjectAddress", "AccountObjectCode", "AccountObjectName", "AccountObjectTaxCode",
                "CompanyTaxCode", "ContactName", "CreatedBy", "CreatedDate", "DeletedDate", "DeletedReason", "InvDate", "InvNo",
                "InvSeries", "InvTemplateNo", "ReceiverEmail", "ReceiverName", "TransactionID"}) {
            r.add(name, i.get(name));
        }
        r.addProperty("EInvoiceStatus", (int) StubState.num(i, "EInvoiceStatus"));
        r.addProperty("ConvertToPaperTimes", (int) StubState.num(i, "ConvertTimes"));
        r.addProperty("SendEmailStatus", (int) StubState.num(i, "SendInvoiceStatus"));
        r.addProperty("DiscountAmount", StubState.num(i, "TotalDiscountAmount"));
        r.addProperty("TotalAmountWithoutVAT", StubState.num(i, "TotalSaleAmount") - StubState.num(i, "TotalDiscountAmount"));
        r.addProperty("TotalVATAmount", StubState.num(i, "TotalVATAmount"));
        r.addProperty("TotalAmountWithVAT", StubState.num(i, "TotalAmount"));
        r.addProperty("VATAmount", String.valueOf(StubState.num(i, "TotalVATAmount")));
        r.addProperty("VATRate", StubState.num(i, "VATRate"));
        r.addProperty("SortOder", sortOrder);
        return r;
    }

    /** What the invoice's PDF shows, one line each. */
    private static List<String> lines(JsonObject i, JsonObject company) {
        List<String> lines = new ArrayList<>();
        JsonObject info = company == null ? null : company.getAsJsonObject("info");
        lines.add(info == null ? StubState.str(i, "CompanyName") : StubState.str(info, "CompanyName"));
        lines.add("MST: " + StubState.str(i, "CompanyTaxCode") + (info == null ? "" : " - " + StubState.str(info, "CompanyAddress")));
        lines.add("HOA DON GIA TRI GIA TANG");
        lines.add("Mẫu số: " + StubState.str(i, "InvTemplateNo") + "  Ký hiệu: " + StubState.str(i, "InvSeries") + "  Số: " + StubState.str(i, "InvNo"));
        lines.add("Ngày: " + StubState.displayDate(StubState.str(i, "InvDate").isEmpty() ? StubState.str(i, "RefDate") : StubState.str(i, "InvDate"), "dd/MM/yyyy"));
        lines.add("Khách hàng: " + StubState.str(i, "AccountObjectName") + "  MST: " + StubState.str(i, "AccountObjectTaxCode"));
        lines.add("Địa chỉ: " + StubState.str(i, "AccountObjectAddress"));
        JsonElement details = i.get("ListEinvoiceDetail");
        for (JsonElement e : details != null && details.isJsonArray() ? details.getAsJsonArray() : new JsonArray()) {
            JsonObject d = e.getAsJsonObject();
            lines.add((int) StubState.num(d, "SortOrder") + ". " + StubState.str(d, "InventoryItemName") + " (" + StubState.str(d, "UnitName") + ") "
                    + StubState.str(d, "Quantity") + " x " + StubState.money(StubState.num(d, "UnitPrice")) + " = " + StubState.money(StubState.num(d, "Amount")));
        }
        lines.add("Cộng tiền hàng: " + StubState.money(StubState.num(i, "TotalSaleAmount")) + "  Chiết khấu: " + StubState.money(StubState.num(i, "TotalDiscountAmount")));
        lines.add("Thuế GTGT: " + StubState.money(StubState.num(i, "TotalVATAmount")) + "  Tổng cộng: " + StubState.money(StubState.num(i, "TotalAmount")));
        if (!StubState.str(i, "TransactionID").isEmpty()) {
            lines.add("Mã tra cứu: " + StubState.str(i, "TransactionID"));
        }
        if (StubState.num(i, "EInvoiceStatus") == 2) {
            lines.add("ĐÃ XÓA BỎ: " + StubState.str(i, "DeletedReason"));
        }
        return lines;
    }
}
